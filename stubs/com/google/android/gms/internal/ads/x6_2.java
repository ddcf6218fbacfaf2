package com.google.android.gms.internal.ads;

/** Stand-in: Google Mobile Ads internal string helper under an obfuscated name. */
public final class x6_2 {
    public static String h(String value) {
        return value == null ? "" : value;
    }
}
