package com.zjrb.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.core.utils.toast.ZBToast;

/**
 * Short text toasts; an empty text shows nothing.
 */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            ZBToast.showShort(context, text);
        }
    }
}
