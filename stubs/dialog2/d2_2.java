package dialog2;

/** Stand-in: Google Mobile Ads native ad options parcel under an obfuscated name; hands on to {@link NativeOptionsParcel}. */
public final class d2_2 {
    final NativeOptionsParcel parcel;

    public d2_2(int version, boolean returnUrlsForImageAssets, int reserved, boolean requestMultipleImages,
            int adChoicesPlacement, r_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        parcel = new NativeOptionsParcel(version, returnUrlsForImageAssets, reserved, requestMultipleImages, adChoicesPlacement,
                videoOptions != null ? videoOptions.parcel : null, customMuteThisAd, mediaAspectRatio);
    }
}
