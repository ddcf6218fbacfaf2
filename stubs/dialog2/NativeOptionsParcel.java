package dialog2;

/** Stand-in: Google Mobile Ads native ad options parcel; nothing reads it. */
public final class NativeOptionsParcel {
    public NativeOptionsParcel(int version, boolean returnUrlsForImageAssets, int reserved, boolean requestMultipleImages,
            int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
