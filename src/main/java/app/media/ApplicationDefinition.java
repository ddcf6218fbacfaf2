/*
 * Supplies the factory body that builds an ExoPlayerController from the Application object
 * returned by the scope argument's b call; MediaModuleDefinition attaches INSTANCE to the
 * ExoPlayerController entry.
 */
package app.media;

import android.app.Application;

import app.player.ExoPlayerController;

import tb.p_2;

import ub.n_2;

public final class ApplicationDefinition extends ub.h_2 implements p_2 {
    public static final ApplicationDefinition INSTANCE = new ApplicationDefinition();

    @Override
    public Object e(Object scope, Object parameters) {
        be.a_2 koinScope = (be.a_2) scope;
        return new ExoPlayerController((Application) koinScope.b(n_2.a(Application.class), null, null));
    }

    public ApplicationDefinition() {
        super(2);
    }
}
