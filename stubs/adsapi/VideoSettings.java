/*
 * build ignores startMuted.
 */
package adsapi;

/** Stand-in: Google Mobile Ads video options; nothing reads them. */
public final class VideoSettings {
    public static final class Builder {
        public boolean startMuted;

        public VideoSettings build() {
            return new VideoSettings();
        }
    }
}
