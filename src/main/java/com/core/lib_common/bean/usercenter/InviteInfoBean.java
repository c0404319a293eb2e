package com.core.lib_common.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * /api/account/invite_info: the account's invitation code, the friends who filled it in, and the
 * code the account filled in itself (null until then).
 */
public class InviteInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ref_code;
    public int invitation_number;
    public String ref_user_code;
    public List<String> invited;
}
