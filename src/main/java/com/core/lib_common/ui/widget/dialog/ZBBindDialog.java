/*
 * A one-button variant of ZBDialog: setBuilder always passes a non-null button text, so the shared
 * bind shows only btn_ok and hides btn_left and btn_right.
 */
package com.core.lib_common.ui.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * A bind result: title, message and one button (btn_ok).
 */
public class ZBBindDialog extends ZBDialog {

    public ZBBindDialog(Context context) {
        super(context);
    }

    public void setBuilder(Builder builder) {
        // Without okText the button reads "知道了"; any non-null text, even an empty one, is used as
        // given.
        bind(builder.title, builder.message, builder.okText != null ? builder.okText : "知道了", builder.listener);
    }

    /**
     * Separate from ZBDialog.Builder because it adds the button text.
     */
    public static class Builder {
        String title;
        String message;
        String okText;
        View.OnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
