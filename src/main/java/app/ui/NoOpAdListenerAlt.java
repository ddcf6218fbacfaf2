/*
 * Overrides a() with an empty body, so that call has no effect.
 */
package app.ui;

public final class NoOpAdListenerAlt extends com.google.android.gms.ads.b_2.a_2
{
    @Override
    public final void a() {
    }
}
