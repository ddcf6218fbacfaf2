/*
 * Supplies the factory body that creates an AudioFocusManager from the Context returned by the
 * scope argument's b call; MediaModuleDefinition attaches INSTANCE to the AudioFocusManager entry.
 */
package app.media;

import android.content.Context;

import tb.p_2;

import ub.n_2;

public final class AudioFocusDefinition extends ub.h_2 implements p_2 {
    public static final AudioFocusDefinition INSTANCE = new AudioFocusDefinition();

    @Override
    public Object e(Object scope, Object parameters) {
        be.a_2 koinScope = (be.a_2) scope;
        return new AudioFocusManager((Context) koinScope.b(n_2.a(Context.class), null, null));
    }

    public AudioFocusDefinition() {
        super(2);
    }
}
