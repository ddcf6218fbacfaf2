package com.google.android.gms.ads;

/** Stand-in: Google Mobile Ads video controller under an obfuscated name; hands on to {@link VideoController}. */
public class b_2 extends VideoController {
    public boolean a() {
        return hasVideoContent();
    }

    public void b(a_2 callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    /** The video lifecycle callbacks under an obfuscated name: {@code a()} is onVideoEnd. */
    public abstract static class a_2 extends VideoLifecycleCallbacks {
        public void a() {
        }

        @Override
        public void onVideoEnd() {
            a();
        }
    }
}
