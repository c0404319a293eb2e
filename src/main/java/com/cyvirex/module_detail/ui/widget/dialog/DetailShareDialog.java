/*
 * Shows the detail page's bottom menu as a full-width dialog whose share, collect, size, style and
 * close items each dismiss it and pass the click to one listener taken from a Builder. The
 * collected flag may be set before or after the layout exists: initView reads it once the view is
 * created, and setCollected posts a label change when the text view is already there. onCreate
 * applies the frameless bottom style, onViewCreated wires the views, and onStart docks the window
 * to the bottom edge.
 */
package com.cyvirex.module_detail.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.core.utils.click.ClickTracker;
import com.cyvirex.module_detail.R;

/**
 * <p>description：详情页功能菜单对话框
 */
public class DetailShareDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Cached by initView so setCollected can change the label later; null until the view has been
     * created.
     */
    TextView collectText;
    View rootView;
    /**
     * Collect state; it can be set before the view exists, and both initView and the posted update
     * read it.
     */
    boolean collected;
    private View.OnClickListener clickListener;

    public DetailShareDialog(Context context) {
    }

    public DetailShareDialog() {
    }

    private void initView() {
        collectText = rootView.findViewById(R.id.detail_menu_collect);
        rootView.findViewById(R.id.detail_menu_share).setOnClickListener(this);
        rootView.findViewById(R.id.detail_menu_collect).setOnClickListener(this);
        rootView.findViewById(R.id.detail_menu_size).setOnClickListener(this);
        rootView.findViewById(R.id.detail_menu_style).setOnClickListener(this);
        rootView.findViewById(R.id.detail_menu_close).setOnClickListener(this);
        // Applies whatever state setCollected stored before the layout was inflated.
        collectText.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Every menu item, close included, lands here. The dialog is dismissed before the double-click
     * check, so a click that ClickTracker drops still closes the menu; the others go on to the
     * listener if one is set.
     */
    @Override
    public void onClick(View v) {
        this.dismissAllowingStateLoss();

        if (ClickTracker.isDoubleClick()) {
            return;
        }

        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_detail_menu_layout, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is built, so gravity and width are set here
        // rather than in onCreate; this pins the menu to the bottom edge at full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;
        initView();
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
        if (collectText != null) {
            // The runnable reads the field when it runs, so after several quick calls the label
            // shows the last value set.
            collectText.post(new Runnable() {
                @Override
                public void run() {
                    collectText.setText(DetailShareDialog.this.collected ? "已收藏" : "收藏");
                }
            });
        }
    }

    public boolean isCollected() {
        return collected;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Copies the builder's listener at call time, so later changes to the builder are not seen; a
     * null builder leaves the current listener in place.
     */
    public void setOnMenuClickListener(DetailShareDialog.Builder builder) {
        if (builder == null) return;

        clickListener = builder.listener;
    }

    public static class Builder {
        View.OnClickListener listener;

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
