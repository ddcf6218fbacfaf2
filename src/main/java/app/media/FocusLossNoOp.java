/*
 * Default loss listener for AudioFocusManager: b returns k_2.a without touching the controller, so
 * a permanent focus loss is ignored.
 */
package app.media;

import kb.k_2;

import tb.l_2;

public final class FocusLossNoOp extends ub.h_2 implements l_2 {
    public static final FocusLossNoOp INSTANCE = new FocusLossNoOp();

    @Override
    public Object b(Object controller) {
        return k_2.a;
    }

    public FocusLossNoOp() {
        super(1);
    }
}
