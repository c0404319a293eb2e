/*
 * Keeps the signed-in user's session, account and push client id in memory. They are restored from
 * SPHelper storage when the singleton is first created and written back as each one changes.
 * setSession persists the session, sends a local login broadcast when the session id changes and
 * updates the analytics account id, while setAccount stores the account and the analytics phone
 * number. Login checks such as isLoginUser and isCertification look only at the account, while
 * isAnonymous and the id getters look only at the session. One logout method installs a
 * replacement session; the other wipes every stored key without a broadcast.
 */
package com.core.lib_common;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.daily.news.analytics.AnalyticsUser;

import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;
import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.task.UploadCidTask;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.zjrb.core.utils.DeviceUtils;
import com.zjrb.core.utils.AppContextHolder;

import java.lang.ref.WeakReference;

/**
 * 用户业务
 */
public class UserBiz {
    /**
     * Volatile so that a thread passing the unlocked null check in get sees a fully constructed
     * instance.
     */
    private static volatile UserBiz mInstance;
    private WeakReference<SPHelper> spHelperWeak;
    private SessionBean session;
    private AccountBean account;
    /**
     * setClientId updates this in memory at once but stores it only after the upload succeeds.
     */
    private String clientId = "";
    private String uniqueUUID = "";


    private UserBiz() {
        clientId = SPHelper.getString("key_client_id","");
        uniqueUUID = SPHelper.getString("key_unique_UUID","");
        session = SPHelper.getObject("key_session");
        account = SPHelper.getObject("key_account");
        AnalyticsUser.setAccountId(session!=null?session.getAccount_id():null);
        AnalyticsUser.setPhoneNumber(account!=null?account.getPhone_number() : null);
    }

    public static UserBiz get() {
        //双检锁单例模式
        if (mInstance == null) {
            synchronized (UserBiz.class) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one instance.
                if (mInstance == null) {
                    mInstance = new UserBiz();
                }
            }
        }
        return mInstance;
    }

    /**
     * 清空 client id
     */
    public void clearClientId() {
        clientId = "";
        SPHelper.put("key_client_id", clientId);
    }

    public String getAccountID(){
        return session != null ? session.getAccount_id() : null;
    }

    public String getSessionId(){
        return session !=null ? session.getId() : null;
    }

    public AccountBean getAccount() {return account;}

    /**
     * 用户状态检测
     */
    public boolean ifValidSessionId() {
        // A session alone does not count: the user is valid only with an account whose id is
        // non-empty.
        return !(account == null || TextUtils.isEmpty(account.getId()));
    }


    /**
     * 是否匿名用户
     */
    public boolean isAnonymous() {
        return session != null && session.isAnonymous();
    }


    /**
     * 保存cid
     */
    public void setClientId(final String clientId) {
        this.clientId = clientId;
        uniqueUUID = DeviceUtils.getUniqueUUID();
        // With an empty id the field is still overwritten but nothing is uploaded or stored, so
        // the next launch restores the previous id.
        if (TextUtils.isEmpty(clientId))return;
        new UploadCidTask(new APICallBack<Void>() {
            @Override
            public void onSuccess(Void v) {
                // Stored only on success, so after a failed upload memory holds the new id while
                // storage keeps the old one.
                SPHelper.put("key_client_id", clientId);
                SPHelper.put("key_unique_UUID", DeviceUtils.getUniqueUUID());
            }
        }).exe(clientId);
    }

    /**
     * 保存用户信息
     */
    public void setAccount(AccountBean account) {
        this.account = account;
        SPHelper.put("key_account", account);
        AnalyticsUser.setPhoneNumber(account!=null? account.getPhone_number() : null);
    }


    /**
     * 保存session 并判断是否用户状态变化
     */
    public void setSession(SessionBean sessionBean) {
        SessionBean oldSession = this.session;
        this.session = sessionBean;
        SPHelper.put("key_session", sessionBean);
        // A null session leaves key_session_id at its previous value.
        if (sessionBean != null)
            SPHelper.put("key_session_id", sessionBean.getId());
        // TextUtils.equals treats two nulls as equal. Going from null to null sends nothing, from
        // null to abc broadcasts, and from abc to abc sends nothing even if other fields changed.
        if (!TextUtils.equals(oldSession != null ? oldSession.getId() : null, sessionBean != null ? sessionBean.getId() : null)) {
            LocalBroadcastManager.getInstance(AppContextHolder.getContext())
                    .sendBroadcast(new Intent(AppContextHolder.getString(com.core.R.string.intent_action_login_receiver)));
        }
        AnalyticsUser.setAccountId(session!=null?session.getAccount_id():null);
    }


    /**
     * 注销登录
     */
    public void logout(SessionBean sessionBean) {
        this.account = null;
        setSession(sessionBean);
        SPHelper.put("key_account", null);
        AnalyticsUser.setAccountId(sessionBean!=null? sessionBean.getAccount_id() : null);
        // Account is already null here, so the analytics phone number is always cleared.
        AnalyticsUser.setPhoneNumber(account!=null? account.getPhone_number() : null);
    }
    /**
     * 注销登录
     */
    public void logout() {
        // Clears fields and storage directly, so unlike setSession no login broadcast is sent.
        session = null;
        account = null;
        SPHelper.put("key_yglz_token", null);
        SPHelper.put("key_session", null);
        SPHelper.put("key_account", null);
        SPHelper.put("key_session_id", null);
        AnalyticsUser.setAccountId(session!=null?session.getAccount_id():null);
        AnalyticsUser.setPhoneNumber(account!=null?account.getPhone_number():null);
    }

    /**
     * 标记会话过期
     */
    public void sessionExpired(String session_id) {
        // Only the current session is flagged, and an expiry for another id is ignored. The flag
        // is set in memory and not written to storage.
        if (session != null && TextUtils.equals(session.getId(), session_id))
            session.setExpired(true);
    }


    /**
     * 是否实名认证
     *
     * @return true 为实名认证用户
     */
    public boolean isCertification() {
        return account != null && !TextUtils.isEmpty(account.getPhone_number());
    }

    /**
     * 用户是否登录
     */
    public boolean isLoginUser() {
        return ifValidSessionId();
    }

    public void setZBLoginBean(ZBLoginBean zbLoginBean){
        // Only the user is taken from the login bean, and the session is left unchanged.
        setAccount(zbLoginBean.getUser());
    }
}
