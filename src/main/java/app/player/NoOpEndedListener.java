/*
 * Shared do-nothing ended listener, the default in ExoPlayerController: b passes its receiver,
 * cast to PlayerControls, to ri0.f and returns k_2.a.
 */
package app.player;

import kb.k_2;

import dialog2.ri0;

import tb.l_2;

import ub.h_2;

public final class NoOpEndedListener extends h_2 implements l_2 {
    public static final NoOpEndedListener INSTANCE = new NoOpEndedListener();

    public NoOpEndedListener() {
        super(1);
    }

    @Override
    public Object b(Object receiver) {
        ri0.f((PlayerControls) receiver, "$receiver");
        return k_2.a;
    }
}
