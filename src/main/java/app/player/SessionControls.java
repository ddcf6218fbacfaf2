/*
 * Declares the controls of a player built around a MediaSessionCompat, which it also exposes. They
 * cover transport and seeking, queue building and editing by long ids, repeat and shuffle
 * settings, rating, volume control, and command and state listeners. The nested defaults class
 * supplies the extras for playFromUi and pauseFromUi when a caller asks for the default through a
 * bit mask.
 */
package app.player;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.music.model.Song;

import kotlin.Pair;
import kb.k_2;

import androidx.core.os.BundleKt;

import tb.l_2;
import tb.q_2;

public interface SessionControls {
    void fastForward();

    Long getActiveQueueItemId();

    MediaSessionCompat getMediaSession();

    void pause();

    void pauseFromUi(Bundle extras);

    void play();

    void playFromUi(Bundle extras);

    void release();

    void rewind();

    void seekBackward(long amountMs);

    void seekTo(long positionMs);

    void setActive(boolean active);

    void setActiveQueueItem(long id);

    void setOnCommand(l_2<? super SessionControls, k_2> listener);

    void setOnStateListener(q_2<? super SessionControls, ? super Boolean, ? super Boolean, k_2> listener);

    void setPlaybackState(PlaybackStateCompat state);

    void setQueue(long[] ids, String title);

    void setRating(Song song);

    void setRepeatMode(long mode);

    void setVolumeControl(int volumeControl, int maxVolume);

    void skipForward();

    void skipToItem(long id);

    void skipToNext();

    void skipToQueueItem(long id);

    void stop();

    void updateQueue(long[] ids, String title);

    void setShuffle(boolean shuffle);

    void setCurrentSongId(long id);

    void playById(long id);

    void playSong(Song song);

    void skipToPrevious();

    void addSong(long id);

    void removeSong(long id);

    void playNext(long id);

    /**
     * Unlike the id-based queue methods, swap takes two int positions.
     */
    void swap(int from, int to);

    void clearQueue();

    void repeatAll();

    void repeatOne();

    /**
     * Publishes the current metadata, state and queue afresh.
     */
    void setMediaState();

    /**
     * Both helpers read only bit 1 of mask, ignore the trailing Object, and then call the matching
     * interface method once.
     */
    public static final class SessionControlsDefaults {
        public static void playFromUi(SessionControls controls, Bundle extras, int mask, Object unused) {
            // With bit 1 set, extras become a Bundle built by bundleOf from the single pair by_ui_key
            // = true. Otherwise the extras argument is forwarded as it is.
            if ((mask & 1) != 0) {
                // Example: mask 1 sends a bundle holding by_ui_key = true whatever extras were
                // passed; mask 0 with null extras sends null.
                extras = BundleKt.bundleOf(new Pair[]{new Pair<>("by_ui_key", Boolean.TRUE)});
            }

            controls.playFromUi(extras);
        }

        public static void pauseFromUi(SessionControls controls, Bundle extras, int mask, Object unused) {
            // Same rule as playFromUi: bit 1 gives the by_ui_key bundle, otherwise the extras given.
            if ((mask & 1) != 0) {
                extras = BundleKt.bundleOf(new Pair[]{new Pair<>("by_ui_key", Boolean.TRUE)});
            }

            controls.pauseFromUi(extras);
        }
    }
}
