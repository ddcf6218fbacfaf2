/*
 * b receives the module object and handles four classes the same way. For each, it creates an
 * entry keyed by the class, attaches that class's definition object, sets its kind and passes the
 * entry with the module to ka.a_2.a. It then appends an interface key to the entry's a_5 list.
 * PlayerDefinition asks for PlayerControls and AudioFocusController, which the first two entries
 * provide through those appended keys.
 */
package app.media;

import app.player.ExoPlayerController;
import app.player.PlayerController;
import app.player.PlayerControls;
import app.player.SessionControls;

import kb.k_2;

import tb.l_2;

import ub.n_2;

/**
 * Declares ExoPlayerController, AudioFocusManager, PlayerController and MediaBrowserConnection, each
 * also resolvable through its interface.
 */
public final class MediaModuleDefinition extends ub.h_2 implements l_2 {
    public static final MediaModuleDefinition INSTANCE = new MediaModuleDefinition();

    @Override
    public Object b(Object o) {
        yd.a_2 module = (yd.a_2) o;
        // The first three entries use Factory; the connection entry below sets Single instead.
        ud.b_2 kind = ud.b_2.Factory;

        // ExoPlayerController bound as PlayerControls
        ApplicationDefinition exoPlayerDefinition = ApplicationDefinition.INSTANCE;
        ud.a_2 exoPlayerBean = new ud.a_2<>(null, null, n_2.a(ExoPlayerController.class));
        exoPlayerBean.b(exoPlayerDefinition);
        exoPlayerBean.c(kind);
        ka.a_2.a(false, false, 1, module, exoPlayerBean);
        // Without this binding, the PlayerControls lookup in PlayerDefinition would not reach
        // ExoPlayerController.
        yb.b_2 playerControlsClass = ClassBindings.bindClass(PlayerControls.class, exoPlayerBean, "$this$bind", "clazz");
        exoPlayerBean.a_5.add(playerControlsClass);

        // AudioFocusManager bound as AudioFocusController
        AudioFocusDefinition audioFocusDefinition = AudioFocusDefinition.INSTANCE;
        ud.a_2 audioFocusBean = new ud.a_2<>(null, null, n_2.a(AudioFocusManager.class));
        audioFocusBean.b(audioFocusDefinition);
        audioFocusBean.c(kind);
        ka.a_2.a(false, false, 1, module, audioFocusBean);
        // Lets PlayerDefinition's AudioFocusController request reach AudioFocusManager.
        yb.b_2 audioFocusClass = ClassBindings.bindClass(AudioFocusController.class, audioFocusBean, "$this$bind", "clazz");
        audioFocusBean.a_5.add(audioFocusClass);

        // PlayerController bound as SessionControls
        PlayerDefinition playerDefinition = PlayerDefinition.INSTANCE;
        ud.a_2 playerBean = new ud.a_2<>(null, null, n_2.a(PlayerController.class));
        playerBean.b(playerDefinition);
        playerBean.c(kind);
        ka.a_2.a(false, false, 1, module, playerBean);
        // Makes SessionControls a second key for the PlayerController entry.
        yb.b_2 sessionControlsClass = ClassBindings.bindClass(SessionControls.class, playerBean, "$this$bind", "clazz");
        playerBean.a_5.add(sessionControlsClass);

        // MediaBrowserConnection bound as MediaControllerSource; Single kind: the screens share one
        // connection to the playback service.
        ConnectionDefinition connectionDefinition = ConnectionDefinition.INSTANCE;
        ud.a_2 connectionBean = new ud.a_2<>(null, null, n_2.a(MediaBrowserConnection.class));
        connectionBean.b(connectionDefinition);
        connectionBean.c(ud.b_2.Single);
        ka.a_2.a(false, false, 1, module, connectionBean);
        yb.b_2 controllerSourceClass = ClassBindings.bindClass(MediaControllerSource.class, connectionBean, "$this$bind", "clazz");
        connectionBean.a_5.add(controllerSourceClass);
        // Returns k_2.a, the same value the no-op focus listeners return.
        return k_2.a;
    }

    /**
     * super(1) goes with the one-argument b, while the definition classes with a two-argument e
     * pass 2.
     */
    public MediaModuleDefinition() {
        super(1);
    }
}
