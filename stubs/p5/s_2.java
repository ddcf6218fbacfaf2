package p5;

import adsapi.VideoSettings;

/** Stand-in: Google Mobile Ads video options under an obfuscated name; hands on to adsapi.VideoSettings. */
public final class s_2 {
    public final VideoSettings settings;

    s_2(VideoSettings settings) {
        this.settings = settings;
    }

    /** The builder: {@code a} is start muted, {@code a()} builds. */
    public static final class a_2 {
        /**
         * Defaults to false here, while the Mobile Ads builder starts videos muted unless told
         * otherwise.
         */
        public boolean a;

        public s_2 a() {
            VideoSettings.Builder builder = new VideoSettings.Builder();
            builder.startMuted = a;
            return new s_2(builder.build());
        }
    }
}
