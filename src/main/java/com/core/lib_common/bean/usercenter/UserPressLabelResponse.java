package com.core.lib_common.bean.usercenter;

import java.util.List;

/**
 * The labels of the news tip form.
 */
public class UserPressLabelResponse {
    public List<String> label_list;
}
