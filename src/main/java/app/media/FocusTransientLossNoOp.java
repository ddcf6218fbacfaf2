/*
 * Default transient-loss listener for AudioFocusManager: b returns k_2.a and leaves the controller
 * alone, so short focus losses do nothing.
 */
package app.media;

import kb.k_2;

import tb.l_2;

public final class FocusTransientLossNoOp extends ub.h_2 implements l_2 {
    public static final FocusTransientLossNoOp INSTANCE = new FocusTransientLossNoOp();

    @Override
    public Object b(Object controller) {
        return k_2.a;
    }

    public FocusTransientLossNoOp() {
        super(1);
    }
}
