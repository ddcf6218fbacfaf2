package dialog2;

import adsapi.VideoSettings;

/** Stand-in: Google Mobile Ads video options parcel; nothing reads it. */
public final class VideoOptionsParcel {
    public VideoOptionsParcel(VideoSettings settings) {
    }
}
