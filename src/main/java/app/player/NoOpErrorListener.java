/*
 * Shared do-nothing error listener, the default in ExoPlayerController: e casts its two arguments
 * to PlayerControls and Throwable, passes both to ri0.f and returns k_2.a.
 */
package app.player;

import kb.k_2;

import dialog2.ri0;

import tb.p_2;

import ub.h_2;

public final class NoOpErrorListener extends h_2 implements p_2 {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    public NoOpErrorListener() {
        super(2);
    }

    @Override
    public Object e(Object receiver, Object error) {
        PlayerControls controls = (PlayerControls) receiver;
        Throwable it = (Throwable) error;
        ri0.f(controls, "$receiver");
        ri0.f(it, "it");
        return k_2.a;
    }
}
