/*
 * Sets d false, e true, then calls listener.
 */
package adsinit;

import com.google.android.gms.internal.ads.oh;

import initialization.InitializationListener;

/** Stand-in: Google Mobile Ads task that completes initialisation and tells the listener. */
public final class InitCallbackRunnable implements Runnable {
    private final oh manager;
    private final InitializationListener listener;

    public InitCallbackRunnable(oh manager, InitializationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d = false;
        manager.e = true;
        listener.onInitialized(manager.a());
    }
}
