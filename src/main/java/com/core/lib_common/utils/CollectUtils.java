/*
 * Queries and toggles an article's favourite state on the server through anonymous APIPostTask
 * subclasses. Both requests send the token, a site id and the article id. The site id is read from
 * SPHelper under APP_SITE_ID, defaulting to "". hasFavorite hands the server's fav value to its
 * listener. favorite shows a toast for the outcome and then notifies an optional listener.
 */
package com.core.lib_common.utils;

import com.core.lib_common.bean.bizcore.FavoriteResponse;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.callback.OnIsCollectListener;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.utils.AppContextHolder;

public class CollectUtils {

    /**
     * No listener is passed, but the success or error toast is still shown.
     */
    public static void favorite(boolean doCollect, String articleId, String token) {
        favorite(doCollect, articleId, token, null);
    }

    public static void hasFavorite(String articleId, String token, final OnIsCollectListener listener) {
        APIPostTask postTask = new APIPostTask<FavoriteResponse>(new APICallBack<FavoriteResponse>() {

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                if (listener != null) {
                    listener.onOperationFail();
                }

            }

            @Override
            public void onSuccess(FavoriteResponse data) {
                if (listener != null) {
                    // data is passed straight to getFav, so this relies on a non-null response on
                    // success.
                    listener.onOperationSuccess(data.getFav());
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // params are read by position, so they must match the exe call order below: token,
                // site id, article id.
                put("token", params[0]);
                put("siteID", params[1]);
                put("articleId", params[2]);
            }

            @Override
            public String getApi() {
                return "https://api.example/zlcms/Appmember/hasFavorites";
            }

        };

        // The site id is read from preferences on each call, so a changed value applies to the
        // next request.
        postTask.exe(token, SPHelper.getString("APP_SITE_ID", ""), articleId);

    }

    /**
     * doCollect is not among the request parameters; it only selects which success toast text is
     * shown.
     */
    public static void favorite(boolean doCollect, String articleId, String token, final OnCollectListener listener) {

        APIPostTask postTask = new APIPostTask<FavoriteResponse>(new APICallBack<FavoriteResponse>() {

            @Override
            public void onSuccess(FavoriteResponse data) {
                ZBToast.showShort(AppContextHolder.getContext(), doCollect ? "收藏成功" : "取消收藏成功");
                if (listener != null) {
                    listener.onOperationSuccess();
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                // The error toast shows the message the callback received; the listener is then
                // told the operation failed.
                ZBToast.showShort(AppContextHolder.getContext(), msg);
                if (listener != null) {
                    listener.onOperationFail();
                }

            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // Same positional order as in hasFavorite: token, site id, article id.
                put("token", params[0]);
                put("siteID", params[1]);
                put("articleId", params[2]);
            }

            @Override
            public String getApi() {
                return "https://api.example/zlcms/Appmember/AddOrCancelFavorites";
            }

        };

        postTask.exe(token, SPHelper.getString("APP_SITE_ID", ""), articleId);

    }


}
