/*
 * Owns the play queue and the media session that MediaSessionCallback drives. Each SessionControls
 * command changes the queue, the current song or the engine, and then republishes what changed.
 * The queue is a list of song ids, and songs are looked up in SearchRepository only when played or
 * made current, so an id that is no longer in the library is passed over. Engine callbacks feed
 * back in: an ended song goes through onEnded to repeat, advance or stop, and an engine error
 * stops playback and publishes STATE_ERROR. Every published state carries its position and the
 * elapsed-realtime moment it was taken, so position() can run it on while playing.
 */
package app.player;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.VolumeProviderCompat;

import app.common.PlaybackSettings;
import app.common.ThemePreferences;
import app.media.AudioFocusController;
import app.music.model.Song;
import app.music.model.TrackMetadata;
import app.playlist.SearchRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kb.k_2;

import tb.l_2;
import tb.q_2;

/**
 * The play queue behind MediaSessionCallback: plays the queue's songs on the engine and publishes
 * the song, the playback state and the queue on its media session. The queue holds song ids.
 */
public final class PlayerController implements SessionControls {
    /**
     * Every state that publishState builds offers this same set, whether playing, paused or
     * stopped.
     */
    public static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            | PlaybackStateCompat.ACTION_REWIND | PlaybackStateCompat.ACTION_FAST_FORWARD
            | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
            | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE | PlaybackStateCompat.ACTION_SET_REPEAT_MODE;

    public final Application application;
    public final PlayerControls engine;
    public final SearchRepository songs;
    public final PlaybackSettings settings;
    public final ThemePreferences preferences;
    public final AudioFocusController audioFocus;
    public final MediaSessionCompat mediaSession;
    /**
     * Song ids in play order; an id may appear more than once, since addSong and playNext don't
     * check for it.
     */
    public final List<Long> queue = new ArrayList<>();
    public final Random random = new Random();
    public String queueTitle = "";
    /**
     * Null before anything plays and after clearQueue; its id is the active queue item.
     */
    public Song current;
    /**
     * The last state set by publishState; position() and seekTo read it.
     */
    public int state = PlaybackStateCompat.STATE_NONE;
    public int repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
    public boolean shuffle;
    // The position at positionTime (elapsed realtime); it runs on from there while playing.
    public long position;
    /**
     * Set on every publishState, and the same value goes into the session state as its update
     * time.
     */
    public long positionTime;
    public l_2<? super SessionControls, k_2> onCommand;
    public q_2<? super SessionControls, ? super Boolean, ? super Boolean, k_2> onStateListener;

    public PlayerController(Application application, PlayerControls engine, SearchRepository songs,
                            PlaybackSettings settings, ThemePreferences preferences, AudioFocusController audioFocus) {
        this.application = application;
        this.engine = engine;
        this.songs = songs;
        this.settings = settings;
        this.preferences = preferences;
        this.audioFocus = audioFocus;
        mediaSession = new MediaSessionCompat(application, "PlayerController");
        // The end of a song hands over to onEnded, which picks repeat, next or stop.
        engine.setOnEndedListener(player -> {
            onEnded();
            return null;
        });
        // An unreadable song stops, and the session shows the error.
        engine.setOnErrorListener((player, error) -> {
            // The engine is stopped first, so the error state is published with position 0.
            engine.stop();
            publishState(PlaybackStateCompat.STATE_ERROR, 0);
            return null;
        });
        // A state and a queue title from the start, so that the session callback always finds them to copy.
        publishState(PlaybackStateCompat.STATE_NONE, 0);
        publishQueue();
    }

    @Override
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    @Override
    public Long getActiveQueueItemId() {
        return current != null ? current.id : null;
    }

    @Override
    public void play() {
        // With nothing current, play starts the queue's first song; on an empty queue it does
        // nothing and publishes no state.
        if (current == null) {
            if (!queue.isEmpty()) {
                playById(queue.get(0));
            }
            return;
        }
        // A stopped engine restarts from the beginning: it is sought to 0 and prepared before
        // play.
        if (state == PlaybackStateCompat.STATE_STOPPED) {
            engine.seekAndPrepare(0L);
        }
        engine.play();
        // The state keeps the position play resumed from, with a fresh time stamp.
        publishState(PlaybackStateCompat.STATE_PLAYING, position());
    }

    @Override
    public void playFromUi(Bundle extras) {
        play();
    }

    @Override
    public void pause() {
        engine.pause();
        publishState(PlaybackStateCompat.STATE_PAUSED, position());
    }

    @Override
    public void pauseFromUi(Bundle extras) {
        pause();
    }

    @Override
    public void stop() {
        // Stopping gives back the audio focus that the callback requested; pause doesn't.
        engine.stop();
        audioFocus.abandonFocus();
        publishState(PlaybackStateCompat.STATE_STOPPED, 0);
    }

    @Override
    public void release() {
        // Stops the engine without publishing a state, because the session is released right
        // after.
        engine.stop();
        mediaSession.release();
    }

    @Override
    public void setActive(boolean active) {
        mediaSession.setActive(active);
    }

    @Override
    public void seekTo(long positionMs) {
        engine.seekTo(positionMs);
        // The state stays as it was; only the position and its time stamp change.
        publishState(state, positionMs);
    }

    @Override
    public void seekBackward(long amountMs) {
        // Clamped at 0: from 4000 ms, a 10000 ms step lands at 0, not at -6000.
        seekTo(Math.max(0, position() - amountMs));
    }

    @Override
    public void rewind() {
        // Rewind and fast forward move by the same stored step.
        seekBackward(settings.getForwardRewindTime());
    }

    @Override
    public void fastForward() {
        seekTo(position() + settings.getForwardRewindTime());
    }

    @Override
    public void skipForward() {
        fastForward();
    }

    @Override
    public void skipToNext() {
        // indexOf gives -1 when nothing is current or the current song has left the queue, so the
        // next song is then the first. Shuffled, with five songs and the current one at index 2,
        // the offset is 1 to 4, giving 3, 4, 5 or 6, which playAt wraps to 3, 4, 0 or 1, never 2
        // again.
        int index = queue.indexOf(getActiveQueueItemId());
        // Shuffled, any other song of the queue comes next.
        playAt(shuffle ? index + 1 + random.nextInt(Math.max(1, queue.size() - 1)) : index + 1);
    }

    @Override
    public void skipToPrevious() {
        // From the first song this wraps to the last: index 0 gives -1, which playAt turns into
        // size - 1.
        playAt(queue.indexOf(getActiveQueueItemId()) - 1);
    }

    @Override
    public void skipToItem(long id) {
        playById(id);
    }

    @Override
    public void skipToQueueItem(long id) {
        playById(id);
    }

    @Override
    public void setActiveQueueItem(long id) {
        setCurrentSongId(id);
    }

    @Override
    public void setCurrentSongId(long id) {
        // Marks the song current and republishes metadata without touching the engine or the
        // state; an id not in the library leaves current null.
        current = song(id);
        publishMetadata();
    }

    @Override
    public void playById(long id) {
        // An id that the library no longer has is ignored, and the current song keeps playing.
        Song song = song(id);
        if (song != null) {
            playSong(song);
        }
    }

    @Override
    public void playSong(Song song) {
        // current is set before publishMetadata, which reads it; the song need not be in the
        // queue, and its state starts at position 0.
        current = song;
        engine.setSource(null, song.getData());
        publishMetadata();
        engine.play();
        publishState(PlaybackStateCompat.STATE_PLAYING, 0);
    }

    @Override
    public void setQueue(long[] ids, String title) {
        // Replaces the whole queue but keeps the current song, even if its id isn't among the new
        // ones.
        queue.clear();
        for (long id : ids) {
            queue.add(id);
        }
        queueTitle = title;
        publishQueue();
    }

    @Override
    public void updateQueue(long[] ids, String title) {
        setQueue(ids, title);
    }

    @Override
    public void addSong(long id) {
        queue.add(id);
        publishQueue();
    }

    @Override
    public void removeSong(long id) {
        // Removes every copy of the id; the id is boxed to Long, which equals the queue's boxed
        // entries.
        queue.removeAll(Collections.singleton(id));
        publishQueue();
    }

    @Override
    public void playNext(long id) {
        // Inserted right after the current song; with none current, indexOf's -1 puts it at the
        // front.
        queue.add(queue.indexOf(getActiveQueueItemId()) + 1, id);
        publishQueue();
    }

    /**
     * Moving from 1 to 3 in [a, b, c, d] removes b and then inserts it at index 3 of [a, c, d],
     * giving [a, c, d, b].
     */
    @Override
    public void swap(int from, int to) {
        // The queue list moves a dragged song step by step and reports where the drag began and ended.
        queue.add(to, queue.remove(from));
        publishQueue();
    }

    @Override
    public void clearQueue() {
        // stop comes first, so the focus is given up and a stopped state published; the empty
        // metadata and queue follow.
        stop();
        current = null;
        queue.clear();
        publishMetadata();
        publishQueue();
    }

    @Override
    public void setShuffle(boolean shuffle) {
        // Not published here: the shuffle flag reaches the session's extras with the next
        // publishState.
        this.shuffle = shuffle;
    }

    @Override
    public void repeatAll() {
        // Toggles: pressing repeat all while it is on turns repeat off, and from repeat one it
        // switches to repeat all.
        setRepeatMode(repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL ? PlaybackStateCompat.REPEAT_MODE_NONE : PlaybackStateCompat.REPEAT_MODE_ALL);
    }

    @Override
    public void repeatOne() {
        setRepeatMode(repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE ? PlaybackStateCompat.REPEAT_MODE_NONE : PlaybackStateCompat.REPEAT_MODE_ONE);
    }

    @Override
    public void setRepeatMode(long mode) {
        // The session's repeat constants fit in an int, so the narrowing keeps the value.
        repeatMode = (int) mode;
        publishState(state, position());
    }

    @Override
    public void setPlaybackState(PlaybackStateCompat state) {
        // The session callback sets the repeat mode in the state's extras (onSetRepeatMode).
        if (state.getExtras() != null) {
            repeatMode = state.getExtras().getInt("repeat_mode", repeatMode);
        }
        // Published as given: state, position and positionTime stay as they were, and the next
        // publishState replaces this state.
        mediaSession.setPlaybackState(state);
    }

    @Override
    public void setMediaState() {
        // Republishes metadata, queue and state from the fields, with the state at the position
        // that position() computes now.
        publishMetadata();
        publishQueue();
        publishState(state, position());
    }

    @Override
    public void setRating(Song song) {
        // Songs carry no rating here.
    }

    @Override
    public void setVolumeControl(int volumeControl, int maxVolume) {
        // Switches the session to remote playback, and the provider's current volume starts at
        // maxVolume.
        mediaSession.setPlaybackToRemote(new VolumeProviderCompat(volumeControl, maxVolume, maxVolume) {
        });
    }

    @Override
    public void setOnCommand(l_2<? super SessionControls, k_2> listener) {
        onCommand = listener;
    }

    @Override
    public void setOnStateListener(q_2<? super SessionControls, ? super Boolean, ? super Boolean, k_2> listener) {
        onStateListener = listener;
    }

    /**
     * A song that ends is played again with repeat one; the queue's last song stops playback
     * unless the queue repeats or is shuffled.
     */
    public void onEnded() {
        // Repeat one restarts current from position 0 through playSong, with no queue lookup.
        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            playSong(current);
        } else if (repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && !shuffle
                && queue.indexOf(getActiveQueueItemId()) == queue.size() - 1) {
            stop();
        } else {
            skipToNext();
        }
    }

    public Song song(long id) {
        // A one-id lookup; an empty result, for an id not in the library, gives null.
        List<Song> found = songs.getSongsByIds(new long[]{id});
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Plays the song at index, counted around the queue's ends.
     */
    public void playAt(int index) {
        if (!queue.isEmpty()) {
            // Wrapped into range: with 4 songs, index 4 gives 0 and index -1 gives (-1 + 4) % 4 =
            // 3, where Java's % alone would leave -1.
            playById(queue.get((index % queue.size() + queue.size()) % queue.size()));
        }
    }

    public long position() {
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            // While playing, the time since the last publish is added: 10000 ms published 2500 ms
            // ago gives 12500. When paused or stopped, the stored value stands.
            return position + SystemClock.elapsedRealtime() - positionTime;
        }
        return position;
    }

    public void publishState(int state, long position) {
        this.state = state;
        this.position = position;
        // The same time stamp goes into the session state, so clients can run the position on at
        // speed 1 as position() does.
        positionTime = SystemClock.elapsedRealtime();
        Bundle extras = new Bundle();
        // Shuffle and repeat travel in the extras under these keys; setPlaybackState reads
        // repeat_mode back.
        extras.putInt("shuffle_mode", shuffle ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE);
        extras.putInt("repeat_mode", repeatMode);
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, position, state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f, positionTime)
                .setActions(ACTIONS)
                .setActiveQueueItemId(current != null ? current.id : MediaSessionCompat.QueueItem.UNKNOWN_ID)
                .setExtras(extras)
                .build());
    }

    /**
     * The current song, or metadata with an empty media id when there is none.
     */
    public void publishMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        if (current == null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "");
        } else {
            // The art uri is the album id, which the screens read as a number.
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(current.id))
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, current.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, current.getArtist())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, current.getAlbum())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, current.getDuration())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, String.valueOf(current.getAlbumId()));
            // The file's sample rate, bitrate and format with its path, as JSON, for now playing's extra info.
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                // Any failure to open or read the file only drops the description; the other keys
                // are still published.
                retriever.setDataSource(application, Uri.fromFile(new File(current.getPath())));
                builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                        TrackMetadata.fromRetriever(retriever, current.getPath()).toString());
            } catch (RuntimeException | IOException error) {
                // A file the retriever can't read has no extra info.
            }
        }
        mediaSession.setMetadata(builder.build());
    }

    public void publishQueue() {
        List<MediaSessionCompat.QueueItem> items = new ArrayList<>();
        for (long id : queue) {
            // Each queue item's id is the song id itself, so two copies of a song share one queue
            // id.
            items.add(new MediaSessionCompat.QueueItem(new MediaDescriptionCompat.Builder().setMediaId(String.valueOf(id)).build(), id));
        }
        mediaSession.setQueue(items);
        mediaSession.setQueueTitle(queueTitle);
    }
}
