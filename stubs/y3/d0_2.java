package y3;

import android.net.Uri;

/** Stand-in: ExoPlayer's media item under an obfuscated name; the Uri of a source. */
public final class d0_2 {
    public final Uri uri;

    d0_2(Uri uri) {
        this.uri = uri;
    }

    /** The media item's builder. */
    public static final class c_2 {
        public Uri b;

        public d0_2 a() {
            return new d0_2(b);
        }
    }
}
