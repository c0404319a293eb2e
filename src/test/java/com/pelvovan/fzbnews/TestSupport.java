package com.pelvovan.fzbnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.LogoutResponse;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.task.login.NewLoginTask;
import com.core.lib_common.task.login.SendSmsTask;
import com.zjrb.core.utils.ActivityStackManager;
import com.zjrb.core.utils.click.ClickTracker;
import com.zjrb.core.utils.click.ClickUtils;
import com.pelvovan.standin.StandIn;
import com.pelvovan.standin.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the server stand-in, waiting for background work, logging in, the screen. */
public final class TestSupport {

    public static final String MOBILE = "13800000000";

    private TestSupport() {
    }

    public static Store server() {
        return StandIn.start();
    }

    /**
     * A new start for each test: no screen left open, logged out with the anonymous session and
     * account the server gives, and the tap guards forget the last tap of an earlier test, whose
     * clock ran on.
     */
    public static void fresh() throws Exception {
        server();
        ActivityStackManager.getInstance().exitApp();
        for (Class<?> guard : new Class<?>[]{ClickTracker.class, ClickUtils.class}) {
            Field lastClick = guard.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -60000); // the test clock starts near 0
        }
        AtomicReference<LogoutResponse.DataBean> init = new AtomicReference<>();
        new APIGetTask<LogoutResponse.DataBean>(new APIExpandCallBack<LogoutResponse.DataBean>() {
            @Override
            public void onSuccess(LogoutResponse.DataBean data) {
                init.set(data);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account/init";
            }

            @Override
            public void onSetupParams(Object... params) {
            }
        }.exe();
        await(() -> init.get() != null);
        UserBiz.get().logout();
        UserBiz.get().setAccount(init.get().account);
        UserBiz.get().setSession(init.get().session);
    }

    /** Runs the main looper until the condition holds (network and io threads go on meanwhile). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Logs in with the SMS code the stand-in sent, and stores the result as the app does. */
    public static ZBLoginBean login(String mobile) {
        String siteId = (String) server().site().get("siteId");
        AtomicReference<Object> sent = new AtomicReference<>();
        new SendSmsTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                sent.set("");
            }
        }).exe(mobile, siteId);
        await(() -> sent.get() != null);
        AtomicReference<ZBLoginBean> result = new AtomicReference<>();
        new NewLoginTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                result.set(data);
            }
        }).exe(mobile, server().smsCode(mobile), siteId);
        await(() -> result.get() != null);
        UserBiz.get().setSession(result.get().getSession());
        UserBiz.get().setZBLoginBean(result.get());
        return result.get();
    }

    /** The visible view showing the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** A tap a second after the last one (quicker taps count as one), and the screens' work after it. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the clickable view holding the text (a list row, or the view itself). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)
                && !view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The text of the latest toast (the app's own toast view, or a plain one). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? String.valueOf(text.getText()) : ShadowToast.getTextOfLatestToast();
    }

    /** The screen the app started last, resolved as Android would, and started. */
    public static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(screen, next).setup();
    }

    public static <T extends Activity> T opened(Class<T> screen) {
        return started(screen).get();
    }
}
