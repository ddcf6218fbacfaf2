package dialog2;

import com.google.android.gms.internal.ads.oh;

import initialization.InitializationState;

/** Stand-in: Google Mobile Ads initialisation status when initialisation is unavailable. */
public final class UnavailableInitStatus implements InitializationState {
    public UnavailableInitStatus(oh manager) {
    }
}
