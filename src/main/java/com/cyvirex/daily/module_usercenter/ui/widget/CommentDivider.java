package com.cyvirex.daily.module_usercenter.ui.widget;

import androidx.annotation.ColorRes;

import com.zjrb.core.ui.divider.ListSpaceDivider;

/**
 * Line between the rows of a comment list (heightDp high, inset insetDp on both ends).
 */
public class CommentDivider extends ListSpaceDivider {

    public CommentDivider(float heightDp, int insetDp, @ColorRes int colorRes, boolean inset) {
        super(heightDp, colorRes, insetDp, inset, inset);
    }

    public CommentDivider(float heightDp, @ColorRes int colorRes, boolean inset) {
        super(heightDp, colorRes, inset);
    }
}
