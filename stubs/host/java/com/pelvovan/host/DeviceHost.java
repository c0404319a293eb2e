// Device stand-in (stubs/host): plays the phone's part so that a person can start and use the
// app on Robolectric (DESIGN.md §5). It starts the server stand-in, launches the manifest's
// launcher, prints the screen, then reads commands from stdin, one a line (see HELP), printing
// the screen after each. Not a test: run it with `mvn -q test-compile exec:exec` (pom.xml).
package com.pelvovan.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushManager;
import com.pelvovan.standin.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHost {

    static final String HELP = "commands: screen | tap <id-name or text> | type <id-name> <text> | enter <id-name> | back"
            + " | scroll <id-name> [up] | page <id-name> <n> | open <uri> | push <json> | notification [text] | wait <ms>"
            + " | shot <file.png> | quit";

    /** One activity of the task: its controller, and who started it for a result. */
    private static final class Entry {
        ActivityController<? extends Activity> c;
        Intent started;
        Entry caller;
        boolean resumed;

        Activity a() {
            return c.get();
        }
    }

    /** A command that names nothing on screen, or lacks its argument. */
    private static final class Usage extends RuntimeException {
        Usage(String message) {
            super(message);
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final PrintStream out = System.out;
    private Application app;
    private int toastsSeen;
    private final List<Notification> notificationsSeen = new ArrayList<>();

    /** Before the app starts: the server stand-in (its log, and the SMS inbox, go to stdout). */
    @BeforeClass
    public static void server() {
        // the server key sits next to the trust store the JVM settings name
        String trust = System.getProperty("javax.net.ssl.trustStore");
        if (System.getProperty("standin.keystore") == null && trust != null) {
            System.setProperty("standin.keystore", new File(new File(trust).getParentFile(), "server.p12").getPath());
        }
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        StandIn.start();
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        phone();
        Intent launch = launcherIntent(System.getProperty("host.link", ""));
        if (launch == null) {
            out.println("no MAIN/LAUNCHER activity in the manifest");
            return;
        }
        out.println();
        launch(launch, -1, null);
        settle();
        screen();
        out.println(HELP);
        boolean tty = System.console() != null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            out.print("> ");
            out.flush();
            String line = in.readLine();
            if (line == null) break;
            line = line.trim();
            if (!tty) out.println(line);
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                if (!line.startsWith("wait")) looper().idleFor(Duration.ofSeconds(1)); // a person's pace between commands
                command(line);
            } catch (Usage | NumberFormatException e) {
                out.println("!! " + e.getMessage());
            } catch (Throwable e) {
                failed("", e);
            }
            settle();
            screen();
        }
    }

    private Intent launcherIntent(String link) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) return null;
        ComponentName cn = new ComponentName(app.getPackageName(), found.get(0).activityInfo.name);
        if (link.isEmpty()) return main.setPackage(null).setComponent(cn);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(cn);
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "screen":
                break;
            case "tap": {
                View v = view(arg, true);
                ClickableSpan link = Screen.link(v, arg);
                if (link != null) link.onClick(v); // a link inside the text: LinkMovementMethod runs it
                else tap(v);
                break;
            }
            case "type": {
                String[] p = arg.split("\\s+", 2);
                View v = view(p[0], false);
                if (!(v instanceof TextView)) throw new Usage(p[0] + " takes no text");
                // The setText call below replaces the whole text in one change, so TextWatchers
                // see a single edit. On a phone, a keyboard sends its edits through an input
                // connection while the user types.
                v.requestFocus();
                ((TextView) v).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "enter": {
                View v = view(arg, false);
                if (!(v instanceof TextView)) throw new Usage(arg + " takes no keys");
                int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "back":
                back();
                break;
            case "scroll": {
                String[] p = arg.split("\\s+");
                scroll(view(p[0], false), p.length > 1 && p[1].equals("up") ? -1 : 1);
                break;
            }
            case "page": {
                String[] p = arg.split("\\s+");
                if (p.length < 2) throw new Usage("page <id-name> <n>");
                page(view(p[0], false), Integer.parseInt(p[1]));
                break;
            }
            case "open":
                app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "push":
                PushManager.getInstance().deliverMessage(arg);
                break;
            case "notification":
                notification(arg);
                break;
            case "wait":
                for (long left = Long.parseLong(arg); left > 0; left -= 50) {
                    looper().idleFor(Duration.ofMillis(Math.min(50, left)));
                    Thread.sleep(Math.min(50, left));
                    sync();
                }
                break;
            case "shot":
                shot(new File(arg));
                break;
            default:
                out.println(HELP);
        }
    }

    private View view(String key, boolean byText) {
        View v = Screen.find(top() == null ? null : top().a(), key, byText);
        if (v == null) throw new Usage("nothing on screen is " + (byText ? "named or shows \"" : "named \"") + key + "\"");
        return v;
    }

    /** A tap reaches the first view that takes clicks, from the touched one up; a list row goes to its list. */
    private static void tap(View v) {
        // a clickable view takes the touch itself, as on a phone; else the list row holding it
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() && p.isEnabled()) {
                // performClick runs the click listener with no touch event, so no view's
                // OnTouchListener or onTouchEvent runs. On a phone, the finger's touch goes
                // through dispatchTouchEvent before any click.
                p.performClick();
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
    }

    /** The back key, down then up, to the dialog on top or else the activity. */
    private void back() {
        List<Dialog> dialogs = Screen.dialogs(top() == null ? null : top().a());
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (!dialogs.isEmpty()) dialogs.get(0).dispatchKeyEvent(key);
            else if (top() != null) top().a().dispatchKeyEvent(key);
        }
    }

    /** Scrolls the view (or the first scrolling view in it) to its end, as a person would swipe. */
    /** To the end (dir 1) or back to the start (dir -1). */
    private void scroll(View v, int dir) {
        View s = scrollable(v);
        if (s == null) throw new Usage("nothing scrolls in " + Screen.idName(v));
        if (s instanceof AbsListView) {
            AbsListView list = (AbsListView) s;
            list.smoothScrollToPosition(dir > 0 ? list.getCount() - 1 : 0);
            return;
        }
        if (!s.canScrollVertically(dir) && !s.canScrollHorizontally(dir)) out.println("(" + Screen.idName(s) + " is at its " + (dir > 0 ? "end)" : "start)"));
        for (int i = 0; i < 100 && (s.canScrollVertically(dir) || s.canScrollHorizontally(dir)); i++) {
            int dx = s.canScrollVertically(dir) ? 0 : dir * Math.max(1, s.getWidth());
            int dy = dx == 0 ? dir * Math.max(1, s.getHeight()) : 0;
            if (s instanceof RecyclerView) ((RecyclerView) s).smoothScrollBy(dx, dy); // its scroll states follow, as a swipe's
            else s.scrollBy(dx, dy);
            looper().idleFor(Duration.ofMillis(500));
        }
    }

    private static View scrollable(View v) {
        if (v instanceof AbsListView || v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView
                || v.canScrollVertically(1) || v.canScrollHorizontally(1)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View s = Screen.visible(g.getChildAt(i)) ? scrollable(g.getChildAt(i)) : null;
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * The RatingBar here gets setRating, which reports the change to its OnRatingBarChangeListener
     * with fromUser false. A person's touch on the stars reports fromUser true.
     */
    private static void page(View v, int n) {
        if (v instanceof ViewPager2) ((ViewPager2) v).setCurrentItem(n, false);
        else if (v instanceof ViewPager) ((ViewPager) v).setCurrentItem(n, false);
        else if (v instanceof TabLayout && n < ((TabLayout) v).getTabCount()) ((TabLayout) v).getTabAt(n).select();
        else if (v instanceof RatingBar) ((RatingBar) v).setRating(n); // the n-th star
        else if (v instanceof BottomNavigationView) {
            BottomNavigationView b = (BottomNavigationView) v;
            b.setSelectedItemId(b.getMenu().getItem(n).getItemId());
        } else tap(((ViewGroup) v).getChildAt(n));
    }

    private void shot(File file) {
        if (top() == null) throw new Usage("no activity to picture");
        try {
            View root = top().a().getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            root.draw(canvas);
            for (Dialog d : Screen.dialogs(top().a())) {
                View dv = d.getWindow().getDecorView();
                WindowManager.LayoutParams lp = d.getWindow().getAttributes();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                }
                Rect at = new Rect(); // where the window manager puts the dialog
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, dv.getWidth(), dv.getHeight(),
                        new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                dv.draw(canvas);
                canvas.restore();
            }
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            out.println("picture: " + file.getAbsolutePath());
        } catch (Throwable e) {
            out.println("no picture (native graphics unavailable?): " + e);
        }
    }

    /**
     * The phone's own state: its user has allowed the permissions the app asks for, its gallery
     * holds the seed's pictures (stubs/server/data/img) and one short video (clip.mp4, 15 s in its
     * record; nothing here plays it), and it knows where it is.
     */
    private void phone() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        File data = new File(System.getProperty("standin.data", "stubs/server/data"));
        File[] pictures = new File(data, "img").listFiles();
        for (File picture : pictures == null ? new File[0] : pictures) {
            gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.getName(), picture, "image/png", new ContentValues());
        }
        ContentValues clip = new ContentValues();
        clip.put(MediaStore.MediaColumns.DURATION, 15000);
        gallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", new File(data, "clip.mp4"), "video/mp4", clip);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The last known GPS fix is always these coordinates with the current time, and it never
        // moves. A real phone's LocationManager reports wherever its receiver last placed it.
        here.setLatitude(38.04);
        here.setLongitude(114.51);
        here.setTime(System.currentTimeMillis());
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // its browser answers the http(s) links that no screen of the app answers
        ComponentName browser = new ComponentName("com.pelvovan.host", Browser.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    /** Puts a copy of the file into the phone's gallery under the name, with its record's values (the tests' too). */
    public static String gallery(Uri collection, String name, File file, String mime, ContentValues values) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = resolver.insert(collection, values);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File copy = new File(c.getString(0));
            copy.getParentFile().mkdirs();
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return name;
    }

    /** The phone's browser: shows the address it was given (the screen prints `== browser "<address>"`). */
    public static class Browser extends Activity {
    }

    /** Taps the notification showing the text (the newest if none given): it goes and its intent runs. */
    private void notification(String text) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] all = nm.getActiveNotifications();
        for (int i = all.length - 1; i >= 0; i--) {
            Notification n = all[i].getNotification();
            if (!shows(n).contains(text)) continue;
            if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(all[i].getTag(), all[i].getId());
            if (n.contentIntent != null) n.contentIntent.send();
            return;
        }
        throw new Usage(text.isEmpty() ? "no notification" : "no notification shows \"" + text + "\"");
    }

    private static String shows(Notification n) {
        return "\"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"";
    }

    /**
     * Lets the app settle: runs the main looper while network and io threads finish, until for
     * 300 ms nothing has been due and no other thread has worked (capped at 15 s). Short delays
     * (animation frames, up to 1 s in all) run at once; longer ones wait for `wait`.
     */
    private void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        long quiet = start;
        long advanced = 0;
        while (System.currentTimeMillis() - start < 15000) {
            boolean busy = false;
            try {
                busy = sync();
                ShadowPausedLooper l = looper();
                long delay = l.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                if (!l.isIdle()) {
                    l.idle();
                    busy = true;
                } else if (l.getNextScheduledTaskTime().toMillis() > 0 && delay <= 20 && advanced < 1000) {
                    l.idleFor(Duration.ofMillis(Math.max(delay, 1)));
                    advanced += Math.max(delay, 1);
                    busy = true;
                }
            } catch (RuntimeException | Error e) {
                failed("", e);
            }
            if (busy || backgroundBusy()) quiet = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quiet >= 300) return;
            else Thread.sleep(5);
        }
    }

    /** Some other thread is working (a request, a read, a decode): not one idling in a selector. */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] st = e.getValue();
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() != Thread.State.RUNNABLE || st.length == 0) continue;
            String m = st[0].getMethodName();
            if (!st[0].getClassName().endsWith("EPoll") && !m.startsWith("accept") && !m.equals("waitForReferencePendingList")) return true;
        }
        return false;
    }

    /** The phone's activity manager: starts what the app started, ends what finished. */
    private boolean sync() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        Object instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation());
        while ((next = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult")) != null) {
            shadowOf(app).getNextStartedActivity();
            launch(next.intent, next.requestCode, top());
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).a().isFinishing()) {
                finish(stack.get(i));
                changed = true;
            }
        }
        return changed;
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static ShadowPausedLooper looper() {
        return Shadow.extract(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Entry caller) {
        ActivityInfo info = resolve(intent);
        if (info == null) {
            out.println("(no activity for " + intent + ")");
            return;
        }
        Intent delivered = new Intent(intent).setComponent(new ComponentName(info.packageName, info.name));
        int flags = intent.getFlags();
        // an instance in the task (not finishing) takes the intent itself (singleTop on top; singleTask or CLEAR_TOP below)
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        int at = stack.size() - 1;
        while (at >= 0 && (stack.get(at).a().isFinishing() || !stack.get(at).a().getClass().getName().equals(info.name))) at--;
        if (at >= 0 && (clearTop || singleTop && at == stack.size() - 1)) {
            Entry e = stack.get(at);
            for (int j = stack.size() - 1; j > at; j--) stack.get(j).a().finish();
            if (!singleTop) e.a().finish();
            sync();
            if (singleTop) {
                e.c.newIntent(delivered);
                return;
            }
        }
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        List<Entry> below = new ArrayList<>(stack);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name, true, app.getClassLoader());
            Entry e = new Entry();
            e.c = Robolectric.buildActivity(cls, delivered);
            e.started = intent;
            e.caller = requestCode >= 0 ? caller : null;
            shadowOf(e.a()).setIsTaskRoot(stack.isEmpty() || clearTask);
            if (e.caller != null) shadowOf(e.a()).setCallingActivity(e.caller.a().getComponentName());
            Entry prev = top();
            if (prev != null && prev.resumed) prev.c.pause();
            stack.add(e);
            e.c.setup();
            e.resumed = true;
            if (prev != null && prev.resumed) {
                // Only stop runs on the covered activity, never saveInstanceState, so its
                // onSaveInstanceState is not called. Android calls onSaveInstanceState when a new
                // activity stops the one below it.
                prev.c.stop();
                prev.resumed = false;
            }
            for (int i = 0; clearTask && i < below.size(); i++) below.get(i).a().finish();
        } catch (Throwable t) {
            failed(" starting " + info.name, t);
        }
    }

    private ActivityInfo resolve(Intent intent) {
        int flags = intent.getComponent() == null ? PackageManager.MATCH_DEFAULT_ONLY : 0;
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, flags);
        return r == null ? null : r.activityInfo;
    }

    /** Ends a finishing activity: the one below comes back (with the result, if it asked for one). */
    private void finish(Entry e) {
        stack.remove(e);
        Entry top = top();
        boolean back = top != null && !top.resumed && !top.a().isFinishing();
        try {
            if (e.resumed) e.c.pause();
            if (back) top.c.restart();
            if (e.caller != null && stack.contains(e.caller)) {
                ShadowActivity child = shadowOf(e.a());
                shadowOf(e.caller.a()).receiveResult(e.started, child.getResultCode(), child.getResultIntent());
            }
            if (back) {
                top.c.resume();
                top.resumed = true;
            }
            if (e.resumed) e.c.stop();
            e.c.destroy();
        } catch (Throwable t) {
            failed(" ending " + e.a().getClass().getName(), t);
        }
    }

    private void failed(String where, Throwable t) {
        out.println("!! the app failed" + where + ": " + t);
        t.printStackTrace(out);
    }

    private void screen() {
        List<Toast> all = shadowOf(app).getShownToasts();
        List<Toast> toasts = new ArrayList<>(all.subList(Math.min(toastsSeen, all.size()), all.size()));
        toastsSeen = all.size();
        Screen.print(out, top() == null ? null : top().a(), toasts);
        for (StatusBarNotification sbn : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            if (notificationsSeen.contains(sbn.getNotification())) continue;
            notificationsSeen.add(sbn.getNotification());
            out.println("== notification " + shows(sbn.getNotification()));
        }
    }
}
