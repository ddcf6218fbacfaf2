/*
 * Default duck listener for AudioFocusManager: b ignores the controller and returns k_2.a, so
 * ducking events do nothing.
 */
package app.media;

import kb.k_2;

import tb.l_2;

public final class FocusDuckNoOp extends ub.h_2 implements l_2 {
    public static final FocusDuckNoOp INSTANCE = new FocusDuckNoOp();

    @Override
    public Object b(Object controller) {
        return k_2.a;
    }

    public FocusDuckNoOp() {
        super(1);
    }
}
