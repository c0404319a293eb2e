package com.zjrb.core.load;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.core.R;

/**
 * Small spinner over the page while a request runs; back does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.NoShadowDialog);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
