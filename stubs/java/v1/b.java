// Stand-in for SoulPermission's Permissions (a set of names to request), under the obfuscated name the app calls.
package v1;

public class b {
    private final String[] names;

    private b(String[] names) {
        this.names = names;
    }

    /** build */
    public static b a(String... names) {
        return new b(names);
    }

    public String[] names() {
        return names;
    }
}
