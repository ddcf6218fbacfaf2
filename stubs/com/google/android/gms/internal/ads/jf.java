package com.google.android.gms.internal.ads;

/** Stand-in: a Google Mobile Ads string flag under an obfuscated name; no flag is served, so it has no value. */
public final class jf {
    public Object a() {
        return null;
    }
}
