package cn.daily.news.update;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.daily.news.update.model.VersionBean;

/**
 * Compares the server's latest version with the installed one and offers the update.
 */
public class UpdateManager {

    private static Application sApp;
    private static OnUpdateClickListener sListener;

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * True when the server's version_code is higher than the installed versionCode.
     */
    public static boolean isNeedUpdate(Context context, VersionBean bean) {
        return bean != null && bean.version_code > getVersionCode(context);
    }

    public static void showUpdateDialog(AppCompatActivity activity, VersionBean bean) {
        new UpdateDialog(activity, bean).show();
    }

    /**
     * Offers the update when there is one, otherwise toasts the tip (e.g. "already the latest").
     */
    public static void checkUpdate(AppCompatActivity activity, VersionBean bean, String tip) {
        if (isNeedUpdate(activity, bean)) {
            showUpdateDialog(activity, bean);
        } else {
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Told which button of the update dialog was tapped.
     */
    public static void setOnUpdateClickListener(OnUpdateClickListener listener) {
        sListener = listener;
    }

    static void notifyClick(UpdateType type, int viewId) {
        if (sListener != null) {
            sListener.onUpdateClick(type, viewId);
        }
    }

    private static int getVersionCode(Context context) {
        Context c = context != null ? context : sApp;
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Integer.MAX_VALUE;
        }
    }

    public interface OnUpdateClickListener {
        void onUpdateClick(UpdateType type, int viewId);
    }
}
