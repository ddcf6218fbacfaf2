package y3;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in: ExoPlayer's SimpleExoPlayer under an obfuscated name; plays nothing, keeps time on the looper's clock. */
public final class x0_2 implements n_2 {
    public final PlayerEngine d;
    // Video, audio, text, metadata and device listeners; with no sound or picture only h is ever told anything.
    public final CopyOnWriteArraySet<p0_2.e_2> g = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<a4.g_2> h = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<p0_2.e_2> i = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<p0_2.e_2> j = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<p0_2.e_2> k = new CopyOnWriteArraySet<>();
    // The analytics collector: there are no analytics listeners here.
    public final a4.g_2 l = new a4.g_2() {
    };
    public final AudioFocus m = new AudioFocus();
    public final StreamVolume n = new StreamVolume();
    public a4.e_2 y;
    public m5.v_2 E;
    public boolean F;

    public x0_2(b_2 builder) {
        d = new PlayerEngine(builder.context);
    }

    /** Checks that the player is used on its looper's thread. */
    public void C() {
        // Always compares with the main looper rather than the looper the player was built for,
        // and only logs a warning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("x0_2", "Player is accessed on the wrong thread");
        }
    }

    /** Sends a message to the renderers of a track type; there are no renderers here. */
    public void z(int trackType, int messageType, Object payload) {
    }

    /** playWhenReady */
    public boolean g() {
        return d.playWhenReady;
    }

    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int l() {
        return d.state;
    }

    public void B(boolean playWhenReady, int playerCommand, int changeReason) {
        // changeReason is ignored and no listener is told that playWhenReady changed, unlike
        // ExoPlayer, which reports the change with its reason.
        d.setPlayWhenReady(playWhenReady && playerCommand != -1);
    }

    /** The reason playWhenReady changed: 2 audio focus lost, 1 asked for. */
    public static int y(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        C();
        int command = m.e(playWhenReady, l());
        B(playWhenReady, command, y(playWhenReady, command));
    }

    @Override
    public void d() {
        setPlayWhenReady(false);
    }

    @Override
    public void s() {
        setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        C();
        d.stop();
    }

    @Override
    public boolean m() {
        return l() == 3 && g();
    }

    @Override
    public void D(long positionMs) {
        C();
        d.seekTo(positionMs);
    }

    @Override
    public void t() {
        C();
        // With no item set, this does nothing, whereas ExoPlayer moves an empty playlist to ended.
        d.prepareIfIdle();
    }

    @Override
    public void q(d0_2 mediaItem, boolean resetPosition) {
        C();
        d.setMediaItem(mediaItem, resetPosition);
    }

    /** The player's builder. */
    public static final class b_2 {
        final Context context;
        public boolean q; // build called

        public b_2(Context context) {
            this.context = context;
        }
    }
}
