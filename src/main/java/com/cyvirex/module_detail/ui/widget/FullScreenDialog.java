/*
 * A dialog that fills the screen, with a title, a message and a close button. The constructor
 * inflates the layout and wires the close button, and the setters change those views directly and
 * return this, so they can be chained before or after show. onCreate installs the content and then
 * sets the window to match its parent, stay centered, ignore taps outside and resize for the soft
 * keyboard.
 */
package com.cyvirex.module_detail.ui.widget;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirex.module_detail.R;

public class FullScreenDialog extends Dialog {

    private Context context;
    //标题布局
    private TextView titleView;
    private View contentView;
    //内容布局
    private TextView messageView;
    private ImageView closeButton;

    public FullScreenDialog(Context context) {
        super(context,R.style.fullscreen_dialog);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // Inflated with no parent, so the window settings applied later decide its size.
        contentView = LayoutInflater.from(context).inflate(R.layout.module_detail_dialog_fullscreen_layout, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_dialog_fullscreen_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_dialog_fullscreen_message);
        closeButton = (ImageView) contentView.findViewById(R.id.btn_dialog_fullscreen_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * An empty or null text leaves the message the layout already shows.
     */
    public FullScreenDialog setMessageText(String text){
        if(!TextUtils.isEmpty(text)){
            messageView.setText(text);
        }
        return this;
    }

    /**
     * Unlike the message, an empty title hides the title view with GONE.
     */
    public FullScreenDialog setTitleText(String text){
        if(!TextUtils.isEmpty(text)){
            titleView.setText(text);
        }else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings go after setContentView, on the window of the now-created dialog.
        if(contentView != null){
            setContentView(contentView);
            applyWindowSettings();
        }
    }

    private void applyWindowSettings(){
        // Tapping outside does nothing; the dialog is still cancelable, so the back key can still
        // close it besides the close button.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // ADJUST_RESIZE makes the window shrink above the soft keyboard rather than being covered
        // by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
