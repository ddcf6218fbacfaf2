package dialog2;

import android.content.Context;

import com.google.android.gms.internal.ads.oh;

/** Stand-in: Google Mobile Ads settings task; it is never run. */
public final class SettingsInitTask {
    public SettingsInitTask(oh manager, Context context) {
    }
}
