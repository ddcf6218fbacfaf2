package nativead;

/** Stand-in: Google Mobile Ads native ad; no native ad loads. */
public abstract class LoadedNativeAd {
}
