// Stand-in for SoulPermission's check-and-request listener, under the obfuscated name the app calls.
package w1;

import v1.a_2;

public interface b {

    void onAllPermissionOk(a_2[] allPermissions);

    void onPermissionDenied(a_2[] refusedPermissions);
}
