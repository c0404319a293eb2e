// Stand-in for androidx.emoji's EmojiCompat (no version of androidx.emoji is served). Text keeps
// the platform's own emoji; init only keeps the one instance.
package androidx.emoji.text;

public class EmojiCompat {

    /** What init is given; BundledEmojiCompatConfig is one. */
    public abstract static class Config {
    }

    private static volatile EmojiCompat instance;

    public static EmojiCompat init(Config config) {
        if (instance == null) instance = new EmojiCompat();
        return instance;
    }
}
