/*
 * build copies only videoOptions; other fields keep Java defaults.
 */
package adoptions;

import adsapi.VideoSettings;

/** Stand-in: Google Mobile Ads native ad options. */
public final class NativeOptions {
    public VideoSettings videoOptions;
    public boolean returnUrlsForImageAssets;
    public boolean requestMultipleImages;
    public int adChoicesPlacement;
    public boolean customMuteThisAd;
    public int mediaAspectRatio;

    public static final class Builder {
        public VideoSettings videoOptions;

        public NativeOptions build() {
            NativeOptions options = new NativeOptions();
            options.videoOptions = videoOptions;
            return options;
        }
    }
}
