// Stand-in for SoulPermission (com.qw.soul.permission), which no registry serves, under the
// obfuscated name the app calls. It shows no request: a permission counts as granted when the
// application's Context.checkSelfPermission says so.
package com.qw.soul.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import v1.a_2;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** getInstance */
    public static d_2 o() {
        return INSTANCE;
    }

    /** The state of each permission named. */
    public a_2[] i(String... names) {
        Context context = application();
        a_2[] result = new a_2[names.length];
        for (int k = 0; k < names.length; k++) {
            result[k] = new a_2(names[k], context.checkSelfPermission(names[k]) == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /** Check and request: all granted → onAllPermissionOk, else onPermissionDenied with the refused ones. */
    public void g(v1.b permissions, w1.b listener) {
        a_2[] all = i(permissions.names());
        int refused = 0;
        for (a_2 p : all) if (!p.e()) refused++;
        if (refused == 0) {
            listener.onAllPermissionOk(all);
            return;
        }
        a_2[] denied = new a_2[refused];
        for (a_2 p : all) if (!p.e()) denied[--refused] = p;
        listener.onPermissionDenied(denied);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
