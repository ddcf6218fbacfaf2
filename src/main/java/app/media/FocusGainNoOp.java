/*
 * Default gain listener for AudioFocusManager: b ignores its argument and returns k_2.a, so
 * regaining focus does nothing.
 */
package app.media;

import kb.k_2;

import tb.l_2;

public final class FocusGainNoOp extends ub.h_2 implements l_2 {
    public static final FocusGainNoOp INSTANCE = new FocusGainNoOp();

    @Override
    public Object b(Object controller) {
        return k_2.a;
    }

    public FocusGainNoOp() {
        super(1);
    }
}
