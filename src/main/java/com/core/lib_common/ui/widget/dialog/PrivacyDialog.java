/*
 * Shows a two-step privacy consent dialog that back press and outside touches cannot close. Step
 * one shows the consent text, with tappable user-agreement and privacy-policy phrases that open
 * PrivacyBrowserActivity, plus disagree and agree buttons. Agree closes the dialog and calls
 * Callback.onAgree. Disagree calls Callback.onDisAgree and moves to step two: a second message
 * with one acknowledge button that returns to step one. The type field records the current step
 * and onViewClicked branches on it. onCreateDialog builds the dialog, onStart styles its window,
 * and showDialog adds it to a FragmentManager.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.lib_common.R;
import com.core.lib_common.R2;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.utils.BizUtils;
import com.core.utils.click.ClickTracker;

/**
 * @desc 隐私迎新弹框
 */
public class PrivacyDialog extends DialogFragment {
    @BindView(R2.id.btn_disagree)
    Button btnDisagree;
    @BindView(R2.id.btn_agree)
    Button btnAgree;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    private View itemView;

    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    /**
     * Current step. TYPE_ONE shows the consent text with both buttons, TYPE_TWO the follow-up text
     * with only the agree button; onViewClicked reads it to decide what agree does.
     */
    private int type = TYPE_ONE;
    /**
     * Optional; when null, the buttons only change or close the dialog.
     */
    private Callback callback;

    /**
     * 第2个页面的展示
     */
    private void switchTypeTwo() {
        // Plain text replaces the spanned text, so step two has no links, and the agree button is
        // relabelled as an acknowledgement.
        tvContent.setText(getString(R.string.content_second));
        btnDisagree.setVisibility(View.GONE);
        btnAgree.setText(getString(R.string.iknow));
    }

    /**
     * 第一个页面的展示
     */
    private void switchTypeOne() {
        String aboutAgreementText = getString(R.string.content_first);
        Spannable sb = addClickableSpans(aboutAgreementText);
        tvContent.setText(sb);
        // The transparent highlight hides the background flash when a link is tapped.
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        tvContent.setHighlightColor(getResources().getColor(R.color.color_translucent));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows the disagree button again after switchTypeTwo hid it, since step one can be
        // re-entered.
        btnDisagree.setVisibility(View.VISIBLE);
        btnAgree.setText(getString(R.string.agree));
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates the content and binds the views here, so the buttons and text exist before
        // switchTypeOne runs below.
        Dialog dialog = new Dialog(getActivity(), R.style.NoShadowDialog);

        itemView = View.inflate(getActivity(), R.layout.layout_privacy_dialog, null);
        dialog.setContentView(itemView);

        ButterKnife.bind(this, itemView);

        // Every newly created dialog starts at step one, because type is reset here and nothing in
        // this class saves it.
        type = TYPE_ONE;
        switchTypeOne();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here, once the dialog exists, and again on each start.
        initWindow();
    }


    /**
     * 设置Window属性
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams wlp = mWindow.getAttributes();
        // Dims what lies behind the dialog lightly, on a scale where 0 means no dimming and 1
        // fully dark.
        wlp.dimAmount = 0.3f;
        mWindow.setAttributes(wlp);
        // Together with setCancelable(false), this leaves the buttons as the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @OnClick({R2.id.btn_disagree, R2.id.btn_agree})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Disagree notifies the callback first and then shows step two; the dialog stays open.
        if (id == R.id.btn_disagree) {
            if (callback != null) {
                callback.onDisAgree();
            }
            type = TYPE_TWO;
            switchTypeTwo();
        } else if (id == R.id.btn_agree) {
            // On step one, agree closes the dialog first and then calls onAgree. Allowing state
            // loss lets the close go through even after the host has saved its state. On step two,
            // agree only returns to step one and calls nothing.
            if (type == TYPE_ONE) {
                PrivacyDialog.this.dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onAgree();
                }
            } else {
                type = TYPE_ONE;
                switchTypeOne();
            }
        }
    }

    // Spannable+ClickSpan局部设置文本点击事件
    private Spannable addClickableSpans(String context) {
        // Links are added only when both key phrases appear; if either is missing, the text comes
        // back with no links. Only the first occurrence of each phrase is linked. Example: a
        // 6-character phrase starting at index 10 gets a span from 10 to 16, with the end
        // excluded.
        String userContact = getString(R.string.key_protocal);
        String policyContact = getString(R.string.key_privacy);

        Spannable sb = new SpannableString(context);
        if (context.contains(userContact) && context.contains(policyContact)) {

            int userStart = context.indexOf(userContact);
            int userEnd = userStart + userContact.length();
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Ignores a tap that ClickTracker reports as a repeat, so one tap opens one
                    // page.
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    // The URL resource goes through BizUtils.getUrlByEnv before it is opened, and
                    // the fixed string is passed as the page title.
                    PrivacyBrowserActivity.startActivity(getContext(), BizUtils.getUrlByEnv(getString(R.string.agreement_url)), "用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the phrase in the link color with no underline, overriding the default
                    // link style that super applies.
                    ds.setColor(getResources().getColor(R.color._d12324_520d0d));
                    ds.setUnderlineText(false);    //去除超链接的下划线
                }
            }, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int policyStart = context.indexOf(policyContact);
            int policyEnd = policyStart + policyContact.length();
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    PrivacyBrowserActivity.startActivity(getContext(), BizUtils.getUrlByEnv(getString(R.string.license_url)), "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color._d12324_520d0d));
                    ds.setUnderlineText(false);
                }

            }, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Adds the fragment with its class name as the tag. Committing with state loss allowed avoids
     * a throw after the host has saved its state. The add runs later on the main thread, not
     * during this call.
     */
    public void showDialog(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, PrivacyDialog.this.getClass().getName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns this so the call can be chained before showDialog.
     */
    public PrivacyDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void onAgree();

        void onDisAgree();
    }
}
