/*
 * Wraps one lazily built player behind PlayerControls and turns its callbacks into three
 * replaceable listeners. Every control method first calls getOrCreatePlayer. On its first call it
 * builds the player, applies audio attributes and a volume manager, and registers this controller
 * with the player's listener collections. The player then calls U with a playback state, routed to
 * the ready or ended listener, and V with errors, routed to the error listener. Listeners start as
 * no-op singletons until a setter replaces them.
 */
package app.player;

import a4.g_2;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.util.Iterator;

import kb.k_2;

import m5.f0_2;
import m5.v_2;

import dialog2.ri0;

import tb.l_2;
import tb.p_2;

import y3.d0_2;
import y3.m_2;
import y3.n_2;
import y3.p0_2;
import y3.x0_2;

public final class ExoPlayerController implements PlayerControls, p0_2.e_2 {
    public final Application application;
    /**
     * Null until the first getOrCreatePlayer call; afterwards the same instance serves every
     * method.
     */
    public n_2 player;
    /**
     * Starts as the no-op singleton so U can call it before any setter has run.
     */
    public l_2<? super PlayerControls, k_2> onReadyListener;
    /**
     * Receives errors from V and exceptions caught inside setSource.
     */
    public p_2<? super PlayerControls, ? super Throwable, k_2> onErrorListener;
    public l_2<? super PlayerControls, k_2> onEndedListener;

    public ExoPlayerController(Application context) {
        ri0.f(context, "context");
        this.application = context;
        this.onReadyListener = NoOpReadyListener.INSTANCE;
        this.onErrorListener = NoOpErrorListener.INSTANCE;
        this.onEndedListener = NoOpEndedListener.INSTANCE;
    }

    /**
     * Creation runs only while player is null, so configuration and listener registration happen
     * once per controller.
     */
    public final n_2 getOrCreatePlayer() {
        if (this.player == null) {
            x0_2.b_2 builder = new x0_2.b_2(application);
            m5.a_2.d(!builder.q);
            builder.q = true;
            x0_2 exoPlayer = new x0_2(builder);

            a4.e_2 audioAttributes = new a4.e_2(2, 0, 1, 1, null);
            exoPlayer.C();
            // Only when f0_2.a(y, audioAttributes) is false are the attributes stored in y and
            // passed to z, to l and to each element of h.
            if (!f0_2.a(exoPlayer.y, audioAttributes)) {
                exoPlayer.y = audioAttributes;
                exoPlayer.z(1, 3, audioAttributes);
                exoPlayer.n.c(f0_2.s(1));
                exoPlayer.l.i(audioAttributes);

                // The controller is added to h only at the end of creation, so it is not among the
                // elements notified here.
                Iterator<g_2> iterator = exoPlayer.h.iterator();
                while (iterator.hasNext()) {
                    g_2 g = iterator.next();
                    g.i(audioAttributes);
                }
            }

            exoPlayer.m.c(null);
            boolean playWhenReady = exoPlayer.g();
            int reason = exoPlayer.m.e(playWhenReady, exoPlayer.l());
            exoPlayer.B(playWhenReady, reason, x0_2.y(playWhenReady, reason));
            v_2 streamVolumeManager = new v_2();

            exoPlayer.C();
            if (!f0_2.a(exoPlayer.E, streamVolumeManager)) {
                // When F is set, the previous E gets b(0) before it is replaced; F is then
                // recomputed from d.y.g for the new manager.
                if (exoPlayer.F) {
                    v_2 previousManager = exoPlayer.E;
                    previousManager.b(0);
                }

                exoPlayer.C();
                if (exoPlayer.d.y.g) {
                    streamVolumeManager.a(0);
                    exoPlayer.F = true;
                } else {
                    exoPlayer.F = false;
                }

                exoPlayer.E = streamVolumeManager;
            }

            // Registration sits inside the creation branch, so U and V start arriving only once a
            // player exists.
            exoPlayer.h.add(this);
            exoPlayer.g.add(this);
            exoPlayer.i.add(this);
            exoPlayer.j.add(this);
            exoPlayer.k.add(this);
            exoPlayer.d.v(this);
            this.player = exoPlayer;
        }

        n_2 instance2 = this.player;
        if (instance2 == null) {
            throw new IllegalStateException("Could not create an audio player");
        } else {
            return instance2;
        }
    }

    public void pause() {
        n_2 player = this.getOrCreatePlayer();
        player.d();
    }

    public void play() {
        n_2 player = this.getOrCreatePlayer();
        player.s();
    }

    public void stop() {
        n_2 player = this.getOrCreatePlayer();
        player.stop();
    }

    public boolean isPlaying() {
        n_2 player = this.getOrCreatePlayer();
        return player.m();
    }

    public void setOnEndedListener(l_2<? super PlayerControls, k_2> listener) {
        this.onEndedListener = listener;
    }

    public void setOnReadyListener(l_2<? super PlayerControls, k_2> listener) {
        this.onReadyListener = listener;
    }

    public void setOnErrorListener(p_2<? super PlayerControls, ? super Throwable, k_2> listener) {
        this.onErrorListener = listener;
    }

    /**
     * Both arguments may be given: the uri item goes to q first, then the file path item. With
     * both null no player is created and true is returned. Any exception goes to onErrorListener
     * and yields false.
     */
    public boolean setSource(Uri uri, String filePath) {
        try {
            if (uri != null) {
                p0_2 player = this.getOrCreatePlayer();
                d0_2.c_2 mediaItemBuilder = new d0_2.c_2();
                mediaItemBuilder.b = uri;
                player.q(mediaItemBuilder.a(), true);
            }

            if (filePath != null) {
                p0_2 player = this.getOrCreatePlayer();
                File file = new File(filePath);
                Uri uri2 = Uri.fromFile(file);
                d0_2.c_2 mediaItemBuilder = new d0_2.c_2();
                mediaItemBuilder.b = uri2;
                player.q(mediaItemBuilder.a(), true);
            }

            return true;
        } catch (Exception error) {
            this.onErrorListener.e(this, error);
            return false;
        }
    }

    /**
     * A null position skips the seek; t() runs in both cases.
     */
    @Override
    public void seekAndPrepare(Long positionMs) {
        if (positionMs != null) {
            long pos = positionMs;
            n_2 player = this.getOrCreatePlayer();
            player.D(pos);
        }
        n_2 player = this.getOrCreatePlayer();
        player.t();
    }

    public void seekTo(long positionMs) {
        n_2 player = this.getOrCreatePlayer();
        player.D(positionMs);
    }

    /**
     * Any state other than 3 or 4 is ignored.
     */
    @Override
    public void U(int playbackState) {
        // 3 = ready, 4 = ended
        if (playbackState == 3) {
            onReadyListener.b(this);
        } else if (playbackState == 4) {
            onEndedListener.b(this);
        }
    }

    @Override
    public void V(m_2 error) {
        ri0.f(error, "error");
        onErrorListener.e(this, error);
    }
}
