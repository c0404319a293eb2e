/*
 * Inflates or wraps activity_yglz_msg and exposes its fifteen child views under a ScrollView root.
 * The views include two EditTexts, several LinearLayout and TextView pairs, a RecyclerView, a
 * CheckBox and two more TextViews. Both inflate overloads route through bind into the constructor.
 * The constructor performs one find per field in declaration order and throws a
 * NullPointerException naming the first id it cannot resolve.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;

/**
 * Holds typed references to the views of activity_yglz_msg: the message form.
 */
public final class ActivityYglzMsgBinding implements ViewBinding {
    /**
     * Held as ScrollView by a cast on the inflated root. A layout whose top element is not a
     * ScrollView fails before any child lookup.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText userPressTitle;

    @NonNull
    public final EditText userPressDetail;

    /**
     * msgType and msgTypeText come from two separate ids, as do the later location and public
     * pairs. Each one must exist on its own for construction to succeed.
     */
    @NonNull
    public final LinearLayout msgType;

    @NonNull
    public final TextView msgTypeText;

    @NonNull
    public final TextView userPressLocation;

    @NonNull
    public final LinearLayout msgLocation;

    @NonNull
    public final TextView msgPositionText;

    @NonNull
    public final LinearLayout publicMsg;

    @NonNull
    public final TextView publicMsgText;

    @NonNull
    public final LinearLayout publicPhone;

    @NonNull
    public final TextView publicPhoneText;

    /**
     * The field keeps the id's spelling, recycleview, so the layout must use exactly that id.
     */
    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView tvContract;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Fifteen lookups run in this order. If only checkbox were missing, the first twelve would
     * succeed and the thirteenth would throw with checkbox's resource name, leaving no partly
     * built binding.
     */
    private ActivityYglzMsgBinding(@NonNull View root) {
        rootView = (ScrollView) root;
        userPressTitle = find(root, R.id.user_press_title);
        userPressDetail = find(root, R.id.user_press_detail);
        msgType = find(root, R.id.msg_type);
        msgTypeText = find(root, R.id.msg_type_text);
        userPressLocation = find(root, R.id.user_press_location);
        msgLocation = find(root, R.id.msg_location);
        msgPositionText = find(root, R.id.msg_position_text);
        publicMsg = find(root, R.id.public_msg);
        publicMsgText = find(root, R.id.public_msg_text);
        publicPhone = find(root, R.id.public_phone);
        publicPhoneText = find(root, R.id.public_phone_text);
        recycleview = find(root, R.id.recycleview);
        checkbox = find(root, R.id.checkbox);
        tvContract = find(root, R.id.tv_contract);
        tvConfirm = find(root, R.id.tv_confirm);
    }

    /**
     * Walks from the root through its descendants for each id, so building this binding costs
     * fifteen tree searches. The unchecked generic return takes the field's type at the
     * assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYglzMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYglzMsgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes the layout params. The view is then
        // added explicitly when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_yglz_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated root and applies the same fifteen required lookups.
     */
    @NonNull
    public static ActivityYglzMsgBinding bind(@NonNull View rootView) {
        return new ActivityYglzMsgBinding(rootView);
    }
}
