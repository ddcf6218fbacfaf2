package com.google.android.gms.ads;

import adsapi.VideoSettings;

/** Stand-in: Google Mobile Ads video options (not served here); hands on to adsapi.VideoSettings. */
public final class VideoOptions {
    public final VideoSettings settings;

    private VideoOptions(VideoSettings settings) {
        this.settings = settings;
    }

    public static final class Builder {
        private final VideoSettings.Builder builder = new VideoSettings.Builder();

        public Builder setStartMuted(boolean startMuted) {
            builder.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(builder.build());
        }
    }
}
