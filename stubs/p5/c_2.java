package p5;

import android.content.Context;

import dialog2.oz0;

/** Stand-in: Google Mobile Ads ad loader under an obfuscated name: {@code a} the context, {@code b} the remote loader. */
public final class c_2 {
    public final Context a;
    public final oz0 b;

    public c_2(Context context, oz0 loader) {
        a = context;
        b = loader;
    }
}
