/*
 * Shows toasts with a custom layout, centred on the screen, either as text alone or as text with
 * an icon, with a short or long duration. showByType turns a type code into a short toast: TYPE_0
 * shows text alone, and the other four codes each pick a different icon. Every call builds a new
 * Toast and inflates a fresh layout, so calls share no state.
 */
package com.core.utils.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.core.R;

/**
 * Toast弹窗配置
 */

public class ZBToast {
    /**
     * No TYPE_4 is defined, and showByType shows nothing for 4 or for any code not listed here.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;

    public static void showByType(Context context, CharSequence text, int type) {
        switch (type) {
            case TYPE_0:
                showShort(context, text);
                break;
            case TYPE_1:
                showShort(context, text, R.mipmap.module_biz_fail_icon);
                break;
            case TYPE_2:
                showShort(context, text, R.mipmap.module_biz_success_icon);
                break;
            case TYPE_3:
                showShort(context, text, R.mipmap.module_biz_cry_icon);
                break;
            case TYPE_5:
                showShort(context, text, R.mipmap.module_biz_remind_icon);
                break;
        }
    }

    /**
     * The icon layout must contain both tv_toast and iv_icon. It is inflated with a null parent,
     * so layout params set on its root are not applied, and the Toast then manages the view's
     * size.
     */
    public static void showShort(Context context, CharSequence text, @DrawableRes int icon) {
        Toast toast = new Toast(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_toast, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        TextView tvToast = (TextView) layout.findViewById(R.id.tv_toast);
        ImageView ivIcon = (ImageView) layout.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(icon);
        tvToast.setText(text);
        // Gravity.CENTER with zero offsets moves the toast from its default position near the
        // bottom to the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as the icon form of showShort, except that the toast stays up for Toast.LENGTH_LONG.
     */
    public static void showLong(Context context, CharSequence text, @DrawableRes int icon) {
        Toast toast = new Toast(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_toast, null);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        TextView tvToast = (TextView) layout.findViewById(R.id.tv_toast);
        ImageView ivIcon = (ImageView) layout.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(icon);
        tvToast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The text-only layout is a different resource, and only its tv_toast view is looked up and
     * filled.
     */
    public static void showShort(Context context, CharSequence text) {
        Toast toast = new Toast(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_text_toast, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        TextView tvToast = (TextView) layout.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Long-duration twin of the text-only showShort, using the same layout.
     */
    public static void showLong(Context context, CharSequence text) {
        Toast toast = new Toast(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_text_toast, null);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        TextView tvToast = (TextView) layout.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
