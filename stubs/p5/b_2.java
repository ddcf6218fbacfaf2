package p5;

import com.google.android.gms.ads.AdListener;

/** Stand-in: Google Mobile Ads ad listener under an obfuscated name: {@code t(int)} is onAdFailedToLoad. */
public abstract class b_2 extends AdListener {
    public void t(int errorCode) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        t(errorCode);
    }
}
