/*
 * Groups what a login call yields: session, the account, a score notice, a login-day count and a
 * token, each set and read through plain accessors. Its base class and marker interface are
 * declared elsewhere.
 */
package com.core.base.bean;

import com.core.base.tag.SkipScoreInterface;

public class ZBLoginBean extends BaseData implements SkipScoreInterface {

    private static final long serialVersionUID = 8171155815845736951L;

    private SessionBean session;
    private AccountBean user;
    private ScoreNotify score_notify;
    private int login_days;

    /**
     * Package-private with no modifier, so classes in this package can read or write it directly,
     * bypassing the accessors.
     */
    String token;

    public SessionBean getSession() {
        return session;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    /**
     * This account has its own token field, which is independent of the token below.
     */
    public AccountBean getUser() {
        return user;
    }

    public void setUser(AccountBean user) {
        this.user = user;
    }

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }

    public int getLogin_days() {
        return login_days;
    }

    public void setLogin_days(int login_days) {
        this.login_days = login_days;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
