package y3;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in: ExoPlayer's inner player; reads a source's duration, plays nothing and keeps time on the looper's clock. */
public final class PlayerEngine {
    public final LoadState y = new LoadState();
    private final CopyOnWriteArraySet<p0_2.e_2> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable load = this::load;
    private final Runnable end = this::end;
    private final Context context;
    private d0_2 item;
    int state = 1; // 1 idle, 2 buffering, 3 ready, 4 ended
    boolean playWhenReady;
    private long durationMs;
    private long positionMs;
    private long startedAt = -1; // uptime at which the clock last started; -1 while it stands

    PlayerEngine(Context context) {
        this.context = context;
    }

    /** Adds a listener. */
    public void v(p0_2.e_2 listener) {
        listeners.add(listener);
    }

    void setMediaItem(d0_2 mediaItem, boolean resetPosition) {
        stopClock();
        item = mediaItem;
        if (resetPosition) {
            positionMs = 0;
        }
        // Setting an item starts loading at once, unlike ExoPlayer, which stays idle until prepare
        // is called.
        prepare();
    }

    void prepareIfIdle() {
        if (state == 1 && item != null) {
            prepare();
        }
    }

    void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updateClock();
    }

    void seekTo(long positionMs) {
        stopClock();
        this.positionMs = positionMs;
        // A seek from ready or ended goes straight to ready, whereas ExoPlayer reports buffering
        // first.
        setState(state == 4 ? 3 : state);
    }

    void stop() {
        handler.removeCallbacks(load);
        y.g = false;
        setState(1);
    }

    private void prepare() {
        y.g = true;
        setState(2);
        handler.removeCallbacks(load);
        handler.post(load);
    }

    // Reads the duration; a source that cannot be read leaves the player idle and is reported as an error.
    private void load() {
        y.g = false;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, item.uri);
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception error) {
            setState(1);
            for (p0_2.e_2 listener : listeners) {
                listener.V(new m_2(error));
            }
            return;
        }
        setState(3);
    }

    private void end() {
        startedAt = -1;
        positionMs = durationMs;
        setState(4);
    }

    private void setState(int playbackState) {
        boolean changed = playbackState != state;
        state = playbackState;
        updateClock();
        if (changed) {
            for (p0_2.e_2 listener : listeners) {
                listener.U(playbackState);
            }
        }
    }

    // The clock runs while the player is ready and playWhenReady is set; the end is posted for when it reaches the duration.
    private void updateClock() {
        if (state == 3 && playWhenReady) {
            if (startedAt < 0) {
                startedAt = SystemClock.uptimeMillis();
                handler.postAtTime(end, startedAt + durationMs - positionMs);
            }
        } else {
            stopClock();
        }
    }

    private void stopClock() {
        if (startedAt >= 0) {
            positionMs += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
            handler.removeCallbacks(end);
        }
    }
}
