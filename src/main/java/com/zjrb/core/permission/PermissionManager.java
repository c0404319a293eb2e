/*
 * Requests runtime permissions for an activity or fragment through one shared instance. request
 * checks each permission and answers onGranted(true) at once when all are already granted.
 * Otherwise it adds a headless RequestFragment that carries the missing names and the callback.
 * That fragment asks the system when it is created. When the result arrives, it removes itself and
 * sorts the answers into onGranted(false), onDenied or onElse. The settings helpers open the app's
 * system details page, so a user can grant what was refused for good.
 */
package com.zjrb.core.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: granted ones answer at once, the others are asked through a headless
 * fragment whose result becomes onGranted / onDenied / onElse.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final int REQUEST = 0x5e;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public static PermissionManager get() {
        return INSTANCE;
    }

    public void request(FragmentActivity activity, PermissionCallback callback, Permission... permissions) {
        // Only permissions not yet granted are asked, so onDenied and onElse weigh the answers
        // against this smaller set. Asking for coarse, fine and storage with coarse already
        // granted and the other two refused gives onDenied. A permission passed twice is asked
        // twice, and passing none gives onGranted(true).
        List<String> missing = new ArrayList<>();
        for (Permission p : permissions) {
            if (activity.checkSelfPermission(p.permission) != PackageManager.PERMISSION_GRANTED) missing.add(p.permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.names = missing.toArray(new String[0]);
        // Committed allowing state loss, so a request made after the activity saved its state
        // still goes through instead of throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    public void request(Fragment fragment, PermissionCallback callback, Permission... permissions) {
        request(fragment.requireActivity(), callback, permissions);
    }

    /** Opens the app's page of the system settings. */
    public static void showPermissionSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void showSettingTips(Activity activity) {
        showPermissionSetting(activity);
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] names;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system rebuilds from saved state comes back without names and
            // callback, so it removes itself without asking.
            if (names == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(names, REQUEST);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
                denied.add(permissions[i]);
                // A refused permission for which no rationale should be shown is counted as
                // never-ask.
                if (!shouldShowRequestPermissionRationale(permissions[i])) neverAsk.add(permissions[i]);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An interrupted request comes back with empty arrays: nothing was granted or denied.
            if (permissions.length == 0) return;
            if (denied.isEmpty()) callback.onGranted(false);
            else if (denied.size() == permissions.length) callback.onDenied(neverAsk);
            else callback.onElse(denied, neverAsk);
        }
    }
}
