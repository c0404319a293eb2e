/*
 * Shows a centered yes/no dialog built from an inflated layout with a title and two buttons. The
 * constructor inflates the layout and wires both buttons straight away, so setTitle and
 * setClickListener can be called, and chained, before show(). onCreate then attaches that view and
 * sizes the window. Either button first calls the optional listener and then dismisses the dialog.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvirex.daily.module_news.R;
import com.zjrb.core.utils.AppContextHolder;

public class ConfirmDialog extends Dialog {

    private TextView titleView;
    private TextView cancelButton;
    private TextView okButton;
    private ConfirmButtonListener listener;
    private View contentView;
    private Context context;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        initViews();
    }

    private void configureWindow() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();

        // The width is two thirds of the screen width, multiplied before dividing so integer math
        // loses less. For example, a 1080 px screen gives 1080 * 4 / 6 = 720 px; the height
        // follows the content.
        params.width = AppContextHolder.getScreenWidth() * 4 / 6;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        // The layout is inflated in the constructor rather than in onCreate so that setTitle can
        // reach titleView before the dialog is shown. A null root leaves the window to supply the
        // layout params.
        contentView = LayoutInflater.from(context).inflate(R.layout.module_comment_dialog_confirm_layout, null);

        titleView = contentView.findViewById(R.id.tv_confirm_title);
        cancelButton = contentView.findViewById(R.id.Button_Cancel);
        okButton = contentView.findViewById(R.id.Button_OK);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog is dismissed whether or not one was set.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOK();
                }
                dismiss();
            }
        });
    }

    public ConfirmDialog setTitle(String titleStr) {
        // A null or empty title hides the title view (GONE) instead of leaving an empty row.
        if (!TextUtils.isEmpty(titleStr)) {
            titleView.setText(titleStr);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // configureWindow runs after setContentView, so gravity, width and soft-input mode apply
        // to the window that already holds the content.
        if (contentView != null) {
            setContentView(contentView);
            configureWindow();
        }

    }

    public ConfirmDialog setClickListener(ConfirmButtonListener listener) {
        this.listener = listener;
        return this;
    }


    public interface ConfirmButtonListener {
        void onOK();

        void onCancel();
    }
}
