package dialog2;

import android.content.Context;

/** Stand-in: Google Mobile Ads task that makes an ad loader builder. */
public final class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(AdClientFactory factory, Context context, String adUnitId, MediationAdapterFactory adapters, int kind) {
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderService();
    }
}
