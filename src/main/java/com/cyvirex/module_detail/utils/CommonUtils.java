/*
 * Static helpers for the detail module. makeLinksClickable copies styled text and routes its links
 * through Nav. buildChannelKey turns the channel extras of an Intent into a key string.
 * animateSelection plays a shrink-and-fade animation, sets the view's selected state at the
 * midpoint, then grows the view back with an overshoot. The link and animation helpers each use a
 * small nested class, UrlClickableSpan or ScaleAnimatorListener, that carries the state its
 * callback needs.
 */
package com.cyvirex.module_detail.utils;

import android.animation.Animator;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import com.core.lib_common.utils.nav.Nav;

public class CommonUtils {
    /**
     * Null or empty input is returned as is. Otherwise the result is a copy with its trailing
     * whitespace cut, so "ab \n" becomes "ab". Each URLSpan is replaced by one that opens its
     * URL through Nav.
     */
    public static Spanned makeLinksClickable(Spanned markup) {
        if (markup == null || markup.length() <= 0) {
            return markup;
        }
        int end = markup.length();
        // Any char at or below a space counts as trailing whitespace, control characters included;
        // if every char is blank, end reaches 0.
        while (end > 0 && markup.charAt(end - 1) <= ' ') {
            end--;
        }
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(markup.subSequence(0, end));
        URLSpan[] spans = markup.getSpans(0, markup.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                // The copied URLSpan is removed so only the new span handles the tap; span bounds
                // come from the original markup, clipped to the copy.
                spBuilder.removeSpan(span);
                // Example: markup of length 12 trimmed to 8 moves a span over 3..10 to 3..8 in the
                // copy; INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the link.
                spBuilder.setSpan(new UrlClickableSpan(span.getURL()), Math.min(markup.getSpanStart(span), end), Math.min(markup.getSpanEnd(span), end), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spBuilder;
    }

    /**
     * Holds one URL and opens it through Nav, using the context of the widget that was tapped.
     */
    static class UrlClickableSpan extends ClickableSpan {

        private String url;

        public UrlClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Nav.with(widget.getContext()).to(url);
        }
    }

    /**
     * Returns "channel:<name>:<id>" when the intent has a non-empty channel_name, so name news
     * with id 12 gives channel:news:12. A missing id gives channel:news:, and a null intent or an
     * empty name gives an empty string.
     */
    public static String buildChannelKey(Intent intent) {
        if (null != intent) {
            String channel_name = intent.getStringExtra("channel_name");
            String channel_id = "";
            if (!TextUtils.isEmpty(channel_name)) {
                channel_id = intent.getStringExtra("channel_id");
                // The emptiness check keeps a missing id from being formatted as the text null.
                return String.format("channel:%s:%s", channel_name, TextUtils.isEmpty(channel_id) ? "" : channel_id);
            }
        }
        return "";
    }

    public static void animateSelection(View view, boolean selected) {
        // Cancelling first stops a shrink that is still running; its listener then gets
        // onAnimationCancel and drops its view, so only the newest call sets the selected state.
        view.animate().cancel();
        // The interpolator is reset because the view's animator keeps the OvershootInterpolator
        // from the previous grow step; the listener set here likewise stays attached to that
        // animator.
        view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setInterpolator(null).setListener(new ScaleAnimatorListener(view, selected));
    }

    private static class ScaleAnimatorListener implements Animator.AnimatorListener {

        private View targetView;
        private boolean selectedState;

        public ScaleAnimatorListener(View targetView, boolean selectedState) {
            this.targetView = targetView;
            this.selectedState = selectedState;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (targetView == null) {
                return;
            }
            targetView.setSelected(selectedState);
            targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(new OvershootInterpolator(2));
            // The listener is still attached, so the grow step ends with another onAnimationEnd;
            // clearing targetView makes that second call return early instead of starting a new
            // grow.
            targetView = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled shrink never applies its selected state.
            targetView = null;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
