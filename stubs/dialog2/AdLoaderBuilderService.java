package dialog2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in: Google Mobile Ads remote ad service (native loader builder and loads); every load fails as no fill. */
public final class AdLoaderBuilderService {
    private AdListenerAdapter adListener;

    public void setNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilderService build() throws RemoteException {
        return this;
    }

    public void loadAd(AdRequestInfo request) throws RemoteException {
        if (adListener != null) {
            failAsNoFill(adListener.listener);
        }
    }

    public void requestRewardedAd(AdRequestInfo request, RewardedLoadCallbackAdapter callback) throws RemoteException {
        failAsNoFill(callback.callback);
    }

    // Error code 3 is "no fill"; it is reported on the main looper, as the served SDK would.
    private static void failAsNoFill(AdListener listener) {
        MainThread.handler.post(() -> {
            listener.onAdFailedToLoad(3);
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }
}
