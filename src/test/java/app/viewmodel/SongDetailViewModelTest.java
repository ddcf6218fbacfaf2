/*
 * Checks the now-playing view model against a playback service session running in process. setUp
 * stores one song row with a ten-minute duration, binds the service, resolves the view model and
 * media controller from the app's container, and plays that song by media id with a one-song
 * queue. The main looper is idled after connecting and again after playing, so both reach the view
 * model. Tests then advance the looper clock to observe song info, polled positions, clearing, and
 * the sleep timer.
 */
package app.viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.test.core.app.ApplicationProvider;
import app.common.ThemePreferences;
import app.media.MediaControllerSource;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import app.viewmodel.coroutines.SongDetailViewModel;
import global.KoinHolder;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

/** The now-playing view model from the app's container, following the playback service's session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class SongDetailViewModelTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private SongDetailViewModel viewModel;
    private MediaControllerCompat controller;
    private PlaybackService service;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The same path feeds both the metadata shadow and the row's _data, so the duration
        // registered for it belongs to the stored song.
        String path = "/sdcard/Music/Blue Hour.mp3";
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(new File(path))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        ContentValues values = new ContentValues();
        values.put("title", "Blue Hour");
        values.put("artist", "Ana Lima");
        values.put("album", "Night Songs");
        values.put("duration", 600000);
        values.put("_data", path);
        // The id returned by the insert is used in the queue and the media id below.
        long id = ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        // The media browser binds to the playback service's browser binder.
        service = InProcessSessions.bindPlaybackService(app);
        viewModel = (SongDetailViewModel) get(SongDetailViewModel.class);
        // Lets the browser connection run before the controller is read from the container.
        shadowOf(getMainLooper()).idle();
        controller = ((MediaControllerSource) get(MediaControllerSource.class)).getMediaController();

        Bundle extras = new Bundle();
        // The queue holds only this song, and the media id carries the same id between its
        // separators.
        extras.putLongArray("queue_info_key", new long[]{id});
        extras.putString("song_list_name", "All songs");
        controller.getTransportControls().playFromMediaId("Song|" + id + "|", extras);
        // Runs the posted play command, so the session is already playing when a test starts.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Clearing the holder lets the next test's application start the container again.
        KoinHolder.application = null;
    }

    private static Object get(Class<?> type) {
        return KoinHolder.application.a.b.b(n_2.a(type), null, null);
    }

    /** A second of the player's clock, then the polling loop's time to post. */
    private void play(List<Integer> positions) throws InterruptedException {
        int before = positions.size();
        // idleFor moves the looper clock one second ahead and runs what falls due. The loop then
        // gives the polling up to 50 × 20 ms of real time to post, and stops as soon as one new
        // position arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 50 && positions.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void followsThePlayingSong() {
        assertEquals("Blue Hour", viewModel.songInfo.getValue().title);
        assertEquals("Ana Lima", viewModel.songInfo.getValue().artist);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, viewModel.playbackState.getValue().status);
    }

    /** Binds the polling and gives the positions it posts, after a first second of them. */
    private List<Integer> polled() throws InterruptedException {
        List<Integer> positions = new ArrayList<>();
        // observeForever keeps the LiveData active without a lifecycle, so every posted position
        // lands in the list.
        viewModel.getPosition().observeForever(positions::add);
        // The bound state starts the polling; play then gives it its first second.
        viewModel.setBindState("state_bound");
        play(positions);
        return positions;
    }

    /** Lets what is under way post, then checks that no more positions come. */
    private void assertNoMorePositions(List<Integer> positions) throws InterruptedException {
        // The first play lets any position already under way arrive. Only positions after the
        // clear count.
        play(positions);
        positions.clear();
        play(positions);
        assertTrue(positions.isEmpty());
    }

    @Test
    public void pollsAdvancingPositionsWhilePlayingUntilCanceled() throws InterruptedException {
        List<Integer> positions = polled();
        // After one second of play the last position is at least 1000 ms, and one more second must
        // move it at least another 1000.
        int first = positions.get(positions.size() - 1);
        play(positions);
        assertTrue(first >= 1000 && positions.get(positions.size() - 1) >= first + 1000);

        controller.getTransportControls().pause();
        viewModel.setBindState();
        assertNoMorePositions(positions);
    }

    @Test
    public void clearingEndsThePollingAndLetsGoOfTheConnection() throws InterruptedException {
        List<Integer> positions = polled();
        ViewModelStore store = new ViewModelStore();
        // The factory hands back the existing view model, which puts it in store. Clearing the
        // store then calls its onCleared, as the framework does when a screen goes away.
        new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                return type.cast(viewModel);
            }
        }).get(SongDetailViewModel.class);
        store.clear();

        assertNoMorePositions(positions);
        // No observers left on getConnected shows that clearing dropped the view model's observer
        // of the connection.
        assertFalse(((MediaControllerSource) get(MediaControllerSource.class)).getConnected().hasObservers());
    }

    @Test
    public void theSleepTimerPausesWhenItRunsOut() {
        ThemePreferences preferences = (ThemePreferences) get(ThemePreferences.class);
        // 300000 ms is five minutes. The preference holds that value until the timer fires.
        viewModel.setSleepTimer(300000L, preferences);
        assertEquals(300000, preferences.getSleepTimerValue());

        // Moving the looper clock five minutes ahead runs the timer's task, which pauses the
        // session and resets the stored value to 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));

        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        assertEquals(0, preferences.getSleepTimerValue());
    }
}
