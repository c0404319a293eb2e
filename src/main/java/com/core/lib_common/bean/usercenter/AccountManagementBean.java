package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * How the account logs in: its phone and the third parties bound to it.
 */
public class AccountManagementBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String phone_number;
    public boolean qq;
    public boolean wei_bo;
    public boolean wei_xin;
}
