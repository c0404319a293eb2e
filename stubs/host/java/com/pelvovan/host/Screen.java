// Device stand-in (stubs/host), part 2: what the phone's screen shows, as text, and finding
// the view a typed command names. See DeviceHost.
package com.pelvovan.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

final class Screen {

    private Screen() {
    }

    /** The windows over the activity, topmost first: its showing dialogs (Dialog, DialogFragment). */
    static List<Dialog> dialogs(Activity top) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(d.getContext());
            if (d.isShowing() && (owner == null || owner == top) && !out.contains(d)) out.add(0, d);
        }
        return out;
    }

    static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    static void print(PrintStream out, Activity top, List<Toast> toasts) {
        if (top instanceof DeviceHost.Browser) {
            out.println("== browser \"" + top.getIntent().getDataString() + '"');
        } else {
            out.println("== " + (top == null ? "(no activity)" : top.getClass().getName()));
            if (top != null) dump(out, top.getWindow().getDecorView(), 1);
        }
        for (Dialog d : dialogs(top)) {
            out.println("== dialog " + d.getClass().getName());
            dump(out, d.getWindow().getDecorView(), 1);
        }
        for (Toast t : toasts) {
            Object text = ReflectionHelpers.getField(shadowOf(t), "text");
            if (text == null && t.getView() != null) text = texts(t.getView());
            out.println("== toast \"" + text + "\"");
        }
    }

    /** On screen: shown, and some of it inside the window (not scrolled or paged away). */
    static boolean visible(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void dump(PrintStream out, View v, int depth) {
        if (!visible(v) && !webShown(v)) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) sb.append(" \"").append(oneLine(t.getText())).append('"');
            else if (t.getHint() != null && t.getHint().length() > 0) sb.append(" hint \"").append(oneLine(t.getHint())).append('"');
        }
        if (v instanceof WebView) sb.append(loaded((WebView) v));
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        if (!v.isEnabled()) sb.append(" [disabled]");
        if (v.isSelected()) sb.append(" [selected]");
        out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(out, g.getChildAt(i), depth + 1);
        }
    }

    /** Robolectric lays no web page out: a shown web view prints, and so do the views with no size that hold one. */
    private static boolean webShown(View v) {
        if (!v.isShown()) return false;
        if (v instanceof WebView) return true;
        if (!(v instanceof ViewGroup) || v.getWidth() > 0 && v.getHeight() > 0) return false;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (webShown(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** What a web view loaded: its address, else the start of the HTML it was given as data (one line). */
    private static String loaded(WebView w) {
        String url = w.getUrl();
        if (url != null && !url.startsWith("javascript:")) return " url \"" + url + '"';
        ShadowWebView s = shadowOf(w);
        String html = s.getLastLoadDataWithBaseURL() != null ? s.getLastLoadDataWithBaseURL().data
                : s.getLastLoadData() != null ? s.getLastLoadData().data : null;
        if (html == null) return "";
        String text = html.replaceAll("(?is)<(script|style)\\b.*?</\\1>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return " text \"" + (text.length() > 80 ? text.substring(0, 80) + "…" : text) + '"';
    }

    /** The link (clickable span) of a text view that shows key, where the view's links take taps. */
    static ClickableSpan link(View v, String key) {
        if (!(v instanceof TextView) || !(((TextView) v).getMovementMethod() instanceof LinkMovementMethod)
                || !(((TextView) v).getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) ((TextView) v).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(key)) return span;
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static String oneLine(CharSequence s) {
        return s.toString().replace("\n", "\\n");
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** The visible view with that id name, else (byText) with that text: exact, then contained. */
    static View find(Activity top, String key, boolean byText) {
        List<View> roots = new ArrayList<>(); // topmost first: the dialogs, then the activity
        for (Dialog d : dialogs(top)) roots.add(d.getWindow().getDecorView());
        if (top != null) roots.add(top.getWindow().getDecorView());
        for (int pass = 0; pass < (byText ? 3 : 1); pass++) {
            for (View root : roots) {
                View v = find(root, key, pass);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View find(View v, String key, int pass) {
        if (!visible(v)) return null;
        if (pass == 0 && key.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            if (pass == 1 && text.equals(key) || pass == 2 && text.contains(key)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, pass);
                if (found != null) return found;
            }
        }
        return null;
    }
}
