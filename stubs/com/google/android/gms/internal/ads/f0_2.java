package com.google.android.gms.internal.ads;

import android.content.Context;

import dialog2.AdLoaderBuilderService;

/** Stand-in: Google Mobile Ads rewarded ad loader under an obfuscated name; every load fails as no fill. */
public final class f0_2 {
    public final AdLoaderBuilderService a = new AdLoaderBuilderService();
    public final Context b;

    public f0_2(Context context, String adUnitId) {
        b = context;
    }
}
