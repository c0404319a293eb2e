/*
 * Turns an OkHttp response into a callback result. Only HTTP 200 bodies are read:
 * IgnoreParseResult tasks get the raw text, and all others are parsed into ReturnBean and checked
 * by handleBackstageCode. That check may divert the task to login, real-name auth or session
 * renewal, or report an error, and then stop. When the status passes, red-packet and score hooks
 * read side data, and the body is parsed again against the callback's declared type; its data
 * field then goes to onSuccess.
 */
package com.core.lib_common.network.compatible;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.core.SettingManager;
import com.core.base.bean.ReturnBean;
import com.core.base.bean.ScoreNotify;
import com.core.base.tag.SkipScoreInterface;
import com.core.lib_common.R;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.DataHookRedPacketTask;
import com.core.lib_common.bean.bizcore.DataHookScoreNotify;
import com.core.lib_common.bean.bizcore.RedPacketTaskBean;
import com.core.lib_common.network.IgnoreParseResult;
import com.core.lib_common.network.retrofit.config.APICode;
import com.core.lib_common.task.bizcore.ApiInit;
import com.core.lib_common.ui.widget.dialog.ConfirmDialog;
import com.core.lib_common.ui.widget.dialog.LikeConfirmDialog;
import com.core.lib_common.utils.LoginHelper;
import com.core.lib_common.utils.RealNameAuthHelper;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.api.ApiGenericCarrier;
import com.core.network.api.ApiTask;
import com.core.network.callback.AgentCallback;
import com.core.network.callback.ApiCallback;
import com.core.network.option.ParseResponse;
import com.core.network.utils.Generics;
import com.core.utils.SPHelper;
import com.core.utils.network.APIManager;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.utils.ActivityHelper;
import com.zjrb.core.utils.ArticleTracker;
import com.zjrb.core.utils.AppContextHolder;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * @describe 日报响应解析实现
 */
public class DailyParseResponse implements ParseResponse {

    @Override
    public <T> void onParseResponse(@NonNull Response response, @NonNull AgentCallback<T> agent, @NonNull ApiTask apiTask) {
        // Any status other than 200, including other 2xx codes, is reported with the HTTP code and
        // a fixed message.
        switch (response.code()) {
            case 200:
                try {
                    handleBody(response, agent, apiTask);
                } catch (IOException e) {
                    // An IOException while reading goes to the exception transform registered in
                    // ApiConfig. Other exceptions, such as the IllegalArgumentException from
                    // handleBackstageCode, propagate.
                    ApiManager.getApiConfig().getExceptionTransform().onExceptionTransform(e, agent);
                }
                break;
            default:
                agent.onError(response.code(), "网络不给力");
                break;
        }

    }

    private <T> void handleBody(@NonNull Response response, @NonNull AgentCallback<T> agent, @NonNull ApiTask apiTask) throws IOException {
        // An OkHttp body can be consumed only once, so the text is kept and reused for both the
        // envelope parse and the typed parse below.
        String resString = response.body().string();
        Object result = resString;
        // IgnoreParseResult tasks skip every check and hook; because of the unchecked cast, the
        // callback's type must accept a String.
        if (apiTask instanceof IgnoreParseResult) {
            agent.onSuccess((T) result);
            return;
        }
        ReturnBean returnBean = null;
        try {
            // Envelope-only parse to read status, code and message. A parse failure is logged and
            // leaves returnBean null.
            returnBean = ArticleTracker.fromJson(resString, ReturnBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparsable or null JSON ends as HANDLE_BODY_ERROR with no message.
        if (returnBean == null) {
            agent.onError(APICode.code.HANDLE_BODY_ERROR, null);
            return;
        }
        // true means the status was handled elsewhere, so no success callback follows.
        boolean intercept = handleBackstageCode(returnBean, response, agent, apiTask);
        if (intercept) {
            return;
        }
        try {
            // The data field is serialized back to JSON and read as DataHookRedPacketTask to pick
            // out the red-packet tip. A failure is only logged, so it never blocks the result.
            handleRedPacketTask(ArticleTracker.fromJson(ArticleTracker.toJson(returnBean.getData()), DataHookRedPacketTask.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCallback apiCallback = apiTask.getCallback();
        if (apiCallback != null) {
            // Resolves through Generics the type argument the callback class gives ApiCallback.
            // Callbacks whose class does not carry it can still supply it by implementing
            // ApiGenericCarrier.
            Type type = Generics.getGenericType(apiCallback.getClass(), ApiCallback.class);
            if (null == type && apiCallback instanceof ApiGenericCarrier) {
                type = Generics.getGenericType(((ApiGenericCarrier) apiCallback).getGenericRealize(), ((ApiGenericCarrier) apiCallback).getGenericDefine());
            }
            // Without a resolvable type, the data is not parsed and the caller gets success with
            // null.
            if (null == type) {
                if (ApiManager.isDebuggable()) {
                    new IllegalArgumentException(apiCallback.getClass().getName() + "类型参数未声明");
                }
                agent.onSuccess(null);
                return;
            }
            // Void callbacks get null, and because this returns first they also skip the score
            // toast.
            if (type == Void.class) {
                agent.onSuccess(null);
                return;
            }
            // The score toast runs unless the type is a Class implementing SkipScoreInterface. Any
            // non-Class type, such as List<X>, always gets it.
            if (!(type instanceof Class) || ((type instanceof Class) && !SkipScoreInterface.class.isAssignableFrom(((Class<?>) type)))) {
                try {
                    handleScoreNotify(ArticleTracker.fromJson(ArticleTracker.toJson(returnBean.getData()), DataHookScoreNotify.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Second parse with ReturnBean<type>, so the data field is built as the callback's
                // type; a failure here is reported as PARSE_JSON_EXCEPTION.
                returnBean = ArticleTracker.fromJson(resString, type(ReturnBean.class, type));
            } catch (Exception e) {
                e.printStackTrace();
                agent.onError(APICode.code.PARSE_JSON_EXCEPTION, "返回结果解析错误!");
                return;
            }
            // For String callbacks the data is turned back into JSON text, e.g. data {"id":1}
            // becomes the string {"id":1}. A null envelope gives the raw body for String callbacks
            // and null otherwise.
            if (returnBean != null) {
                result = returnBean.getData();
                result = (type == String.class) ? ArticleTracker.toJson(result) : result;
            } else {
                result = (type == String.class) ? resString : null;
            }
        } else {
            // With no callback on the task, the agent still gets onSuccess, with null.
            result = null;
        }
        agent.onSuccess((T) result);
    }

    /**
     * Returns false only for status 1, which lets handleBody continue; every other status is
     * handled here and returns true. Branches switch on getStatus but report getCode.
     */
    private boolean handleBackstageCode(ReturnBean returnBean, Response response, AgentCallback agent, ApiTask apiTask) {
        int code = returnBean.getStatus();
        switch (code) {
            case 1:
                break;
            case APICode.error.LOGIN_REQUIRED:
                // Whitelisted APIs only cancel the task's callback. Others may toast first, then
                // hand the task to LoginHelper; the agent gets no error in either case.
                if (APIManager.isAtWhiteList(apiTask.getApi())) {
                    apiTask.getCallback().onCancel();
                } else {
                    // The BaseTask cast needs this check. The exception escapes onParseResponse,
                    // because only IOException is caught there.
                    if (!(apiTask instanceof BaseTask)) {
                        throw new IllegalArgumentException("网络请求只能使用BaseTask的子类");
                    }
                    if (APIManager.isNeedToast(apiTask.getApi())) {
                        AppContextHolder.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZBToast.showShort(AppContextHolder.getActivityContext(), "请先登录");
                            }
                        });
                    }
                    LoginHelper.get().login((BaseTask) apiTask);
                }
                return true;
            case APICode.error.REAL_NAME_AUTH:
                if (!(apiTask instanceof BaseTask)) {
                    throw new IllegalArgumentException("网络请求只能使用BaseTask的子类");
                }
                // The task, the server code and the server message go to RealNameAuthHelper.
                RealNameAuthHelper.get().toAuth((BaseTask) apiTask, returnBean.getCode(), returnBean.getMsg());
                return true;
            case APICode.error.INVALID_SESSION:
            case APICode.error.ZJXW_INVALID_SESSION:
                // The session toast shows only for a logged-in user with a recorded start time and
                // no earlier toast. The flag is set inside the UI runnable, after showing.
                if (UserBiz.get().isLoginUser() && SettingManager.get().getStartAppTime() != 0 && !SettingManager.get().isShowSessionInvalidToast()) {
                    AppContextHolder.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZBToast.showShort(AppContextHolder.getActivityContext(), returnBean.getMsg());
                            SettingManager.get().setShowSessionInvalidToast(true);
                        }
                    });
                }
                // The expired session id from the X-SESSION-ID header goes to UserBiz, then a new
                // session is created for the task when it is a BaseTask.
                if (response != null) {
                    UserBiz.get().sessionExpired(response.header("X-SESSION-ID"));
                }
                if (apiTask instanceof BaseTask) {
                    ApiInit.createSession((BaseTask) apiTask);
                }
                return true;
            default:
                // Any other status reports the server code and message to the agent through
                // runOnUiThread.
                AppContextHolder.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        agent.onError(returnBean.getCode(), returnBean.getMsg());
                    }
                });
                return true;
        }
        return false;
    }

    /**
     * Shows a one-time red-packet tip dialog. The work runs through runOnUiThread, and the shown
     * flags are stored per account in SPHelper.
     */
    private void handleRedPacketTask(DataHookRedPacketTask dataHookRedPacketTask) {
        if (dataHookRedPacketTask == null) {
            return;
        }
        final RedPacketTaskBean task = dataHookRedPacketTask.getRed_packet_task();
        if (task != null && !TextUtils.isEmpty(task.getTip())) {//任务提示只显示一次
            AppContextHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Two flags: the account ID key covers type 1 tips, and the account ID plus
                    // "hasLikeFullClick" key covers type 2.
                    boolean hasShown = SPHelper.getBoolean(UserBiz.get().getAccountID(), false);
                    boolean hasLikeShown = SPHelper.getBoolean(UserBiz.get().getAccountID() + "hasLikeFullClick", false);
                    Activity activity = ActivityHelper.getInstance().getCurrentActivity();
                    // Type 2 needs a logged-in user and a current activity. The flag is written
                    // before the dialog appears, so the tip shows once even if it is dismissed.
                    if (task.getLike_tip_type() == 2 && !hasLikeShown && UserBiz.get().isLoginUser() && activity != null) {//若是点赞弹框并强制登录,如果没有展示过，弹此框。（展示过，则不再展示）
                        SPHelper.put(UserBiz.get().getAccountID() + "hasLikeFullClick", true);
                        ConfirmDialog mConfirmDialog = new LikeConfirmDialog(activity);
                        mConfirmDialog
                                .setTitle(task.getTip())
                                .setOkText("我知道了")
                                .setCancelText(null)
                                .show();

                        // The listener is attached after show(); OK only logs an analytics event.
                        mConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onOK() {
                                Analytics.a(activity, "710010", "弹框", false)
                                        .T("点击确定")
                                        .n().g();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    } else if (task.getLike_tip_type() == 1 && !hasShown) {//若是点赞弹框，如果没有展示过，弹此框。（展示过，则不再展示）
                        // This flag is written before the activity check, so with no current
                        // activity the type 1 tip is used up without being shown.
                        SPHelper.put(UserBiz.get().getAccountID(), true);
                        if (activity != null) {
                            new LikeConfirmDialog(activity)
                                    .setTitle(task.getTip())
                                    .setOkText("去参与")
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onCancel() {
                                            Analytics.a(activity, "710009", "弹框", false)
                                                    .T("点击取消")
                                                    .n().g();
                                        }

                                        @Override
                                        public void onOK() {
                                            // OK logs an event, then opens the route named by
                                            // module_biz_EmptyJumpActivity, passing the tip's jump
                                            // URL under "to_Target_Url_key".
                                            Analytics.a(activity, "710008", "弹框", false)
                                                    .T("点击去参与")
                                                    .n().g();
                                            Bundle args = new Bundle();
                                            args.putString("to_Target_Url_key", task.getJump_url());
                                            Nav.with(activity)
                                                    .setExtras(args)
                                                    .toPath(activity.getString(R.string.module_biz_EmptyJumpActivity));
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows a score toast when the data carries a score notice marked as popup.
     */
    private void handleScoreNotify(DataHookScoreNotify dataHookScoreNotify) {
        if (dataHookScoreNotify == null) {
            return;
        }
        final ScoreNotify scoreNotify = dataHookScoreNotify.getScore_notify();
        if (scoreNotify != null && scoreNotify.isPopup()) {
            AppContextHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The text is the optional task name plus a space, then the signed score and
                    // 分. For example, task "read" with 5 gives "read +5分", and -3 gives "-3分"
                    // because a negative number prints its own sign; 0 gives "+0分".
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(scoreNotify.getTask())) {
                        sb.append(scoreNotify.getTask());
                        sb.append(" ");
                    }
                    if (scoreNotify.getObtained() >= 0) {
                        sb.append('+');
                    }
                    sb.append(scoreNotify.getObtained()).append("分");
                    ZBToast.showByType(AppContextHolder.getAppContext(), sb, 0);
                }
            });
        }
    }

    /**
     * Minimal ParameterizedType so the JSON parser sees a generic target, e.g.
     * type(ReturnBean.class, X.class) stands for ReturnBean<X>. The owner type is null.
     */
    private static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

}
