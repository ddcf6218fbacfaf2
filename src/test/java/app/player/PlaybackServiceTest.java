/*
 * Drives PlaybackService through a compat media controller on its session token, with the
 * in-process session shadows carrying commands and published state between them. setUp seeds the
 * media-store provider with four songs, whose retriever metadata gives each a one-second duration.
 * It then registers the application, preferences and search repository in a module beside the
 * media module, before starting the service. Each test sends transport controls or custom actions,
 * idles the main looper so the service's posted work runs, and checks the title, state, position
 * or queue title the controller reads back.
 */
package app.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.test.core.app.ApplicationProvider;
import app.common.PlaybackSettings;
import app.common.ThemePreferences;
import app.media.MediaModule;
import app.playlist.SearchRepository;
import global.KoinHolder;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import koin.KoinApplication;
import mediastore.MediaStoreProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import ub.n_2;

/** The playback service's session as a media controller sees it, over four one-second songs in the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class PlaybackServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    // Media-store ids of One, Two, Three and Four, in insertion order. Tests use them both as
    // queue content and as the active queue item id that the state reports.
    private long[] ids;
    private MediaControllerCompat controller;
    private MediaControllerCompat.TransportControls controls;

    @Before
    public void setUp() {
        // Registers the provider under the media authority, so inserts into the external audio URI
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ids = new long[]{song("One"), song("Two"), song("Three"), song("Four")};
        ThemePreferences preferences = new ThemePreferences(app);
        yd.a_2 module = new yd.a_2(false);
        // The application is registered under both Application and Context, and the preferences
        // also under PlaybackSettings, so either lookup yields the same object.
        declare(module, app, Application.class, Context.class);
        declare(module, preferences, ThemePreferences.class, PlaybackSettings.class);
        declare(module, new SearchRepository(app, preferences), SearchRepository.class);
        // A fresh application object for each test. tearDown clears it so no registrations carry
        // into the next test.
        KoinHolder.application = new KoinApplication(null);
        KoinHolder.application.a(Arrays.asList(module, MediaModule.mediaModule));
        // Only the service's session token is kept. The controller reaches the session through the
        // shadowed session manager.
        controller = new MediaControllerCompat(app, Robolectric.setupService(PlaybackService.class).getSessionToken());
        controls = controller.getTransportControls();
    }

    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    // The retriever shadow answers with this table entry for the file's data source, so no real
    // file is read. Example: song("Two") registers /sdcard/Music/Two.mp3 at 1000 ms.
    private long song(String title) {
        String path = "/sdcard/Music/" + title + ".mp3";
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(new File(path))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return insert(title, path);
    }

    // Returns the id parsed from the new row's URI. The fixed artist, album and 1000 ms duration
    // are what the metadata assertions read back.
    private long insert(String title, String path) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", "Ana Lima");
        values.put("album", "Night Songs");
        values.put("duration", 1000);
        values.put("_data", path);
        return ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
    }

    // The factory returns the given instance whatever scope and parameters it receives. Each class
    // in bound is added to the bean's a_5 next to the primary type.
    private static void declare(yd.a_2 module, Object instance, Class<?> type, Class<?>... bound) {
        ud.a_2<Object> bean = new ud.a_2<>(null, null, n_2.a(type));
        bean.b((scope, parameters) -> instance);
        for (Class<?> other : bound) {
            bean.a_5.add(n_2.a(other));
        }
        ka.a_2.a(false, false, 1, module, bean);
    }

    // Example: playFromList(ids[1]) sends "Song|<id of Two>|" with all four ids as the queue.
    // Idling afterwards lets the service's posted work finish before anything is asserted.
    private void playFromList(long id) {
        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", ids);
        extras.putString("song_list_name", "All songs");
        controls.playFromMediaId("Song|" + id + "|", extras);
        shadowOf(getMainLooper()).idle();
    }

    // extras may be null, as action_clear_queue and action_set_media_state are sent.
    private void customAction(String action, Bundle extras) {
        controls.sendCustomAction(action, extras);
        shadowOf(getMainLooper()).idle();
    }

    // Throws NullPointerException if the session has published no metadata yet.
    private String title() {
        return controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private int state() {
        return controller.getPlaybackState().getState();
    }

    @Test
    public void aSongPlaysWithItsMetadata() {
        playFromList(ids[1]);

        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        // The active queue item id is the song's media-store id, and the queue title comes from
        // song_list_name.
        assertEquals(ids[1], controller.getPlaybackState().getActiveQueueItemId());
        assertEquals("Two", title());
        assertEquals("Ana Lima", controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertEquals(1000, controller.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        assertEquals("All songs", controller.getQueueTitle());
    }

    @Test
    public void transportControlsSkipSeekAndPause() {
        playFromList(ids[0]);
        controls.skipToNext();
        shadowOf(getMainLooper()).idle();
        assertEquals("Two", title());
        controls.skipToPrevious();
        shadowOf(getMainLooper()).idle();
        assertEquals("One", title());

        // Seek and pause are idled together, and the paused state still reports the sought
        // position: 400 ms into the one-second song.
        controls.seekTo(400);
        controls.pause();
        shadowOf(getMainLooper()).idle();

        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertEquals(400, controller.getPlaybackState().getPosition());
    }

    @Test
    public void customActionsReplaceAndReorderTheQueue() {
        playFromList(ids[0]);
        Bundle queue = new Bundle();
        queue.putLongArray("queue_list_key", new long[]{ids[0], ids[2]});
        queue.putString("queue_list_type_key", "Mix");
        // The new queue is One then Three, titled Mix. One is still playing, so skipping next
        // lands on Three.
        customAction("action_update_queue", queue);
        controls.skipToNext();
        shadowOf(getMainLooper()).idle();
        assertEquals("Three", title());

        Bundle swap = new Bundle();
        swap.putInt("from_position_key", 0);
        swap.putInt("to_position_key", 1);
        // Swapping positions 0 and 1 gives Three then One. Three now sits at 0, so the next skip
        // gives One.
        customAction("swap_action", swap);
        controls.skipToNext();
        shadowOf(getMainLooper()).idle();

        assertEquals("One", title());
        assertEquals("Mix", controller.getQueueTitle());
    }

    @Test
    public void playAllShuffledPlaysOneOfTheListAtRandomWithShuffleOn() {
        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", ids);
        extras.putString("song_list_name", "All songs");
        Set<Long> first = new HashSet<>();
        // If first picks are uniform over the four songs, all eight rounds start on the same song
        // with chance (1/4)^7, about 1 in 16384; the final check fails only at that rate.
        for (int i = 0; i < 8; i++) {
            customAction("action_clear_queue", null);
            // Cleared and reset each round, so the asserted shuffle mode comes from
            // action_play_all_shuffled and not from the round before.
            controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
            customAction("action_play_all_shuffled", extras);

            PlaybackStateCompat state = controller.getPlaybackState();
            assertEquals(PlaybackStateCompat.STATE_PLAYING, state.getState());
            assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, state.getExtras().getInt("shuffle_mode"));
            assertTrue(Arrays.stream(ids).anyMatch(id -> id == state.getActiveQueueItemId()));
            first.add(state.getActiveQueueItemId());
        }
        assertTrue(first.size() > 1);
    }

    @Test
    public void repeatModesReplayAndWrapAfterPauseAndPlay() {
        playFromList(ids[3]);
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
        controls.pause();
        controls.play();
        // 1500 ms passes the 1000 ms end of Four, the last song; with repeat all, play wraps to
        // One.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("One", title());

        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
        controls.pause();
        controls.play();
        // With repeat one, One ends within these 1500 ms and starts over instead of moving on to
        // Two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("One", title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
    }

    @Test
    public void aPlayAskedAtAPositionStartsThere() {
        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", ids);
        extras.putString("song_list_name", "All songs");
        extras.putLong("action_seek_to", 600);
        // Starting at 600 ms leaves 400 ms of the one-second song, so idling 500 ms runs past its
        // end and Two plays.
        controls.playFromMediaId("Song|" + ids[0] + "|", extras);
        shadowOf(getMainLooper()).idle();
        assertEquals(600, controller.getPlaybackState().getPosition());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Two", title());
    }

    @Test
    public void aMediaIdWithNoCallerPartPlaysItsSong() {
        // The media id has no trailing "|" and there are no extras, yet the song still plays.
        controls.playFromMediaId("Song|" + ids[1], null);
        shadowOf(getMainLooper()).idle();

        assertEquals("Two", title());
    }

    @Test
    public void aSongWithNoQueueNameLeavesATitleForTheMediaState() {
        controls.playFromMediaId("Song|" + ids[0] + "|", null);
        shadowOf(getMainLooper()).idle();

        customAction("action_set_media_state", null);

        // With no song_list_name given, the queue title reads back as empty rather than null;
        // toString would otherwise throw.
        assertEquals("", controller.getQueueTitle().toString());
    }

    @Test
    public void aFileThatIsNoAudioReportsTheErrorState() throws IOException {
        File text = File.createTempFile("notes", ".mp3");
        Files.write(text.toPath(), "no audio".getBytes());
        // The file holds only text and has no retriever metadata registered, so playing it ends in
        // the error state.
        controls.playFromMediaId("Song|" + insert("Notes", text.getPath()) + "|", null);
        shadowOf(getMainLooper()).idle();

        assertEquals(PlaybackStateCompat.STATE_ERROR, state());
    }

    @Test
    public void aSongThatEndsMovesToTheNext() {
        playFromList(ids[0]);

        // 1500 ms passes the end of One's single second; play moves to Two and keeps going.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals("Two", title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
    }

    @Test
    public void losingAudioFocusPauses() {
        playFromList(ids[0]);
        controls.play();
        shadowOf(getMainLooper()).idle();

        AudioManager audio = app.getSystemService(AudioManager.class);
        // Calls the listener of the last focus request the service made with a permanent loss, as
        // the system would.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(getMainLooper()).idle();

        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    @Test
    public void unpluggingHeadphonesPauses() {
        playFromList(ids[0]);

        // The broadcast the system sends when audio output is about to switch from headphones to
        // the speaker.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(getMainLooper()).idle();

        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }
}
