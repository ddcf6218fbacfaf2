package r5;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in: Google Mobile Ads unified native ad under an obfuscated name; its getters hand on to {@link UnifiedNativeAd}'s. */
public abstract class k_2 extends UnifiedNativeAd {
    public String a() {
        return getAdvertiser();
    }

    public String b() {
        return getBody();
    }

    public String c() {
        return getCallToAction();
    }

    public String d() {
        return getHeadline();
    }

    public String e() {
        return getPrice();
    }

    public Double f() {
        return getStarRating();
    }

    public String g() {
        return getStore();
    }

    public com.google.android.gms.ads.b_2 h() {
        return (com.google.android.gms.ads.b_2) getVideoController();
    }

    /** The native-ad-loaded listener: {@code c} is onUnifiedNativeAdLoaded. */
    public interface a_2 extends UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        void c(k_2 ad);

        @Override
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            c((k_2) ad);
        }
    }
}
