/*
 * Wraps the account's login methods, the phone and the bound third parties, in one
 * AccountManagementBean, which getAccount_management returns as the class's only accessor.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * /api/account/account_management.
 */
public class AccountManangerDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private AccountManagementBean account_management;

    public AccountManagementBean getAccount_management() {
        return account_management;
    }
}
