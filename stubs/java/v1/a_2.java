// Stand-in for SoulPermission's Permission bean, under the obfuscated name the app calls.
package v1;

public class a_2 {
    public final String permissionName;
    private final boolean granted;

    public a_2(String permissionName, boolean granted) {
        this.permissionName = permissionName;
        this.granted = granted;
    }

    /** isGranted */
    public boolean e() {
        return granted;
    }
}
