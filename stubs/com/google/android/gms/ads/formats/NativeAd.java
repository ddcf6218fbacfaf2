package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in: Google Mobile Ads native ad assets (not served here); no native ad loads. */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
