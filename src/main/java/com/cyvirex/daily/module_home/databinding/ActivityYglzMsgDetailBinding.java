/*
 * Inflates activity_yglz_msg_detail and keeps four TextViews for a message's fields. Unlike the
 * other bindings in this package, it has only the single-argument inflate and no bind method.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;

/**
 * Holds typed references to the views of activity_yglz_msg_detail: a message's title, type, time and content.
 */
public final class ActivityYglzMsgDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * All four fields share one declaration and are filled by plain findViewById calls in the
     * constructor.
     */
    @NonNull
    public final TextView tvTitle, tvType, tvTime, tvContent;

    /**
     * The root is stored as a plain View with no cast, so any top element type is accepted.
     */
    private ActivityYglzMsgDetailBinding(@NonNull View root) {
        rootView = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvType = root.findViewById(R.id.tv_type);
        tvTime = root.findViewById(R.id.tv_time);
        tvContent = root.findViewById(R.id.tv_content);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no LayoutParams from a container. There is no
     * overload for attaching to a parent or wrapping an existing view.
     */
    @NonNull
    public static ActivityYglzMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityYglzMsgDetailBinding(inflater.inflate(R.layout.activity_yglz_msg_detail, null, false));
    }
}
