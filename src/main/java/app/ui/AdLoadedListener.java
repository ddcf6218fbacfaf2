/*
 * Ad callback subclass whose override a() has an empty body.
 */
package app.ui;

public final class AdLoadedListener extends com.google.android.gms.ads.b_2.a_2 {

    @Override
    public void a() {
    }
}
