package dialog2;

import common.AdInstance;

import nativead.LoadedNativeAd;

/** Stand-in: Google Mobile Ads native ad implementation; no native ad loads, so none is made. */
public final class NativeAdDelegate extends LoadedNativeAd {
    public AdInstance engine;
}
