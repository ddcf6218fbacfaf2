package dialog2;

import android.content.Context;

/** Stand-in: Google Mobile Ads ad loader builder task under an obfuscated name; hands on to {@link AdLoaderBuilderTask}. */
public final class wy0 {
    private final AdLoaderBuilderTask task;

    public wy0(AdClientFactory factory, Context context, String adUnitId, s8_2 adapters, int kind) {
        task = new AdLoaderBuilderTask(factory, context, adUnitId, adapters.factory, kind);
    }

    public Object b(Context context, boolean remote) {
        return new oz0((AdLoaderBuilderService) task.execute(context, remote));
    }
}
