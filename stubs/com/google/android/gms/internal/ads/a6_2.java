package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in: Google Mobile Ads internal query request under an obfuscated name; GMA is not served here, so no response ever arrives. */
public class a6_2 {
    public final BlockingQueue<v2_2> d = new LinkedBlockingQueue<>();

    public a6_2(Context context, String adUnitId, String query) {
    }

    public static v2_2 e() {
        return new v2_2();
    }
}
