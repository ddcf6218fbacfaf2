/*
 * Builds a new MediaBrowserConnection to PlaybackService on each call to e, using a Context drawn
 * from the scope it is given.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;

import app.player.PlaybackService;

import tb.p_2;

import ub.n_2;

/**
 * Makes the screens' connection to the playback service.
 */
public final class ConnectionDefinition extends ub.h_2 implements p_2 {
    public static final ConnectionDefinition INSTANCE = new ConnectionDefinition();

    @Override
    public Object e(Object scope, Object parameters) {
        be.a_2 koinScope = (be.a_2) scope;
        // Context's class is passed to the scope as the key, and the result is cast to Context.
        Context context = (Context) koinScope.b(n_2.a(Context.class), null, null);
        return new MediaBrowserConnection(context, new ComponentName(context, PlaybackService.class));
    }

    public ConnectionDefinition() {
        super(2);
    }
}
