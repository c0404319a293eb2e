package com.core.lib_common.ui.widget.dialog;

import android.content.Context;

import com.core.lib_common.R;

/**
 * ConfirmDialog for the "like" task tips, with the like picture above the text.
 */
public class LikeConfirmDialog extends ConfirmDialog {

    public LikeConfirmDialog(Context context) {
        super(context, R.layout.layout_like_confirm_dialog);
    }
}
