/*
 * The outer class holds no fields. The reply's data sits in the nested DataBean, whose session and
 * account describe the new anonymous login.
 */
package com.core.lib_common.bean.usercenter;

import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;

import java.io.Serializable;

/**
 * /api/account/log_out: the new (anonymous) session and its account.
 */
public class LogoutResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public SessionBean session;
        public AccountBean account;
    }
}
