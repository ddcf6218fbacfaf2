/*
 * Robolectric tests of the now-playing screen at a 360 by 640 dp size with native graphics. setUp
 * registers three ten-minute songs and gives the retriever shadow their metadata, binds the
 * playback service, starts the main activity, and plays the first song with all three queued. It
 * then opens the screen through the mini player's artwork and stores it. Each test drives the
 * screen's buttons, touches or sheets and checks both the screen and the session through the
 * shared controller. idle() advances the main looper's clock, so delays and timers run without
 * waiting in real time.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static app.ui.Screens.findText;
import static app.ui.Screens.idleUntil;
import static app.ui.Screens.redraws;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.binding.FragmentSongDetailBinding;
import app.common.DurationFormatter;
import app.dialog.BaseDialogFragment;
import app.media.MediaControllerSource;
import app.music.model.Folder;
import app.music.model.PlaybackState;
import app.music.model.Song;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import app.playlist.FavoritesRepository;
import app.playlist.PlaylistRepository;
import app.ui.adapter.QueueState;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import ub.n_2;
import util.ContextUtils;

/** The now-playing screen on a small phone (text measured as drawn), opened from the mini player while the first of three ten-minute songs plays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class PlaybackFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    // The ids in insertion order, which is also the queue's order, so tests compare queues with
    // them directly.
    private long[] ids;
    private MainActivity main;
    private PlaybackService service;
    // The controller the app itself uses, fetched through get(), so commands sent here go to the
    // same session the screen follows.
    private MediaControllerCompat controller;
    // Set in setUp from the "song_detail_fragment" tag; tests use its binding and adapters
    // directly.
    private PlaybackFragment fragment;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ids = new long[]{song("One"), song("Two"), song("Three")};
        // The main screen's connection binds to the playback service (kept here: its binder holds it weakly).
        service = InProcessSessions.bindPlaybackService(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work after the activity starts and before the controller is
        // fetched.
        shadowOf(getMainLooper()).idle();
        controller = ((MediaControllerSource) get(MediaControllerSource.class)).getMediaController();
        // The media id is "Song|" plus the first id plus "|", and the bundle names all three ids
        // as the queue, so playback starts at ids[0] with ids[1] and ids[2] next.
        controller.getTransportControls().playFromMediaId("Song|" + ids[0] + "|", DurationFormatter.createQueueBundle(ids, "All songs"));
        // One second of looper time lets playback start and the mini player update before its
        // artwork is clicked.
        idle(Duration.ofSeconds(1));
        main.binding.artworkCard.performClick();
        idle(Duration.ofSeconds(1));
        fragment = (PlaybackFragment) main.getSupportFragmentManager().findFragmentByTag("song_detail_fragment");
    }

    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    private static Object get(Class<?> type) {
        // Returns an untyped result; callers cast it to the type they asked for.
        return KoinHolder.application.a.b.b(n_2.a(type), null, null);
    }

    private long song(String title) {
        // The path is never created on disk; the retriever shadow answers for its data source from
        // the metadata added below.
        String path = "/sdcard/Music/" + title + ".mp3";
        DataSource file = DataSource.toDataSource(app, Uri.fromFile(new File(path)));
        // 600000 ms is ten minutes. Sample rate 48000 and bitrate 160000 with audio/mpeg make the
        // info row read "48.0 KHZ 160 KBPS MP3".
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_BITRATE, "160000");
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mpeg");
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "48000");
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", "Ana Lima");
        values.put("album", "Night Songs");
        // The media-store duration matches the retriever's 600000 ms, so the wave maps its width
        // onto ten minutes.
        values.put("duration", 600000);
        values.put("_data", path);
        return ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
    }

    private static void idle(Duration time) {
        // idleFor moves the looper's clock forward by time and runs everything due by then,
        // including posted delays.
        shadowOf(getMainLooper()).idleFor(time);
    }

    private static long[] idsOf(List<Song> songs) {
        return songs.stream().mapToLong(song -> song.id).toArray();
    }

    private static int icon(ImageButton button) {
        // Gives 0 for a button with no drawable, otherwise the resource id the shadow drawable was
        // built from, to compare with R.drawable ids.
        return button.getDrawable() == null ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x, float y) {
        // The down time and event time are both now, and the meta state is 0. The event is
        // recycled after dispatch because obtain() takes it from a pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private BaseDialogFragment<?> dialog() {
        // Returns the first dialog in the fragment manager's list, so with two dialogs shown the
        // earlier-added one is used.
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof BaseDialogFragment) {
                return (BaseDialogFragment<?>) shown;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private void chooseTimer(String item) {
        fragment.requireView().findViewById(R.id.sleep_timer).performClick();
        idle(Duration.ofSeconds(1));
        // The sheet's row whose text equals item is clicked, so item must match the text shown
        // exactly.
        findText(dialog().mainViewModel.binding.itemContainer, item).performClick();
        idle(Duration.ofSeconds(1));
    }

    @Test
    public void theCarouselAndTheQueueShowTheQueueAndFollowTheCurrentSong() {
        RecyclerView pager = fragment.getBinding().pagerView;
        QueueState carousel = (QueueState) pager.getAdapter();
        // Both the carousel and the queue list must hold the three ids in queue order.
        assertArrayEquals(ids, idsOf(carousel.songs));
        assertArrayEquals(ids, idsOf(fragment.queueAdapter.songs));
        assertEquals(0, fragment.queueAdapter.currentPosition);

        controller.getTransportControls().skipToNext();
        idle(Duration.ofSeconds(1));

        assertEquals(1, carousel.currentPosition);
        // The carousel must have scrolled so that row 1 is the first fully visible row, not only
        // marked current.
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(1, fragment.queueAdapter.currentPosition);
        assertEquals("Two", fragment.getBinding().titleView.getText().toString());
    }

    @Test
    public void aQueueLoadedAgainRedrawsThePlayingRowOnceAStateChange() {
        // The queue is loaded twice more while the screen stays open.
        for (int i = 0; i < 2; i++) {
            controller.getTransportControls().playFromMediaId("Song|" + ids[0] + "|", DurationFormatter.createQueueBundle(ids, "All songs"));
            idle(Duration.ofSeconds(1));
        }
        // The counters start only after both reloads, so only the pause below is counted, and one
        // redraw per list is expected.
        int[] queueRows = redraws(fragment.queueAdapter);
        int[] carouselRows = redraws(fragment.getBinding().pagerView.getAdapter());

        controller.getTransportControls().pause();
        idle(Duration.ofSeconds(1));

        assertEquals(1, queueRows[0]);
        assertEquals(1, carouselRows[0]);
    }

    @Test
    public void theControlsPlayPauseSkipShuffleAndRepeatInTheSession() {
        FragmentSongDetailBinding screen = fragment.getBinding();
        // The first song is already playing, so the first click pauses it.
        screen.playButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        screen.nextButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("Two", screen.titleView.getText().toString());
        screen.prevButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("One", screen.titleView.getText().toString());

        // Both modes start off, so one click each turns shuffle to all and repeat to all.
        screen.shuffleButton.performClick();
        screen.repeatButton.performClick();
        idle(Duration.ofSeconds(1));
        PlaybackState state = fragment.getSharedViewModel().playbackState.getValue();
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, state.shuffleMode);
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, state.repeatMode);
    }

    @Test
    public void theButtonsShowTheSessionsPlayRepeatAndShuffleState() {
        FragmentSongDetailBinding screen = fragment.getBinding();
        assertEquals(R.drawable.ic_pause, icon(screen.playButton));
        assertEquals(R.drawable.ic_repeat, icon(screen.repeatButton));
        // The shuffle button's tint while shuffle is off, kept so it can be compared after shuffle
        // is turned back off.
        int off = screen.shuffleButton.getImageTintList().getDefaultColor();
        screen.playButton.performClick();
        screen.shuffleButton.performClick();
        screen.repeatButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_play, icon(screen.playButton));
        assertEquals(R.drawable.ic_repeat_all, icon(screen.repeatButton));
        assertEquals(ContextUtils.resolveColor(main, R.attr.colorAccent), screen.shuffleButton.getImageTintList().getDefaultColor());
        // Checks that the accent colour differs from the off tint, so the tint assertions can tell
        // the two states apart.
        assertNotEquals(off, ContextUtils.resolveColor(main, R.attr.colorAccent));

        // A second repeat click goes from all to one, and a second shuffle click turns shuffle
        // off.
        screen.repeatButton.performClick();
        screen.shuffleButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_repeat_one, icon(screen.repeatButton));
        assertEquals(off, screen.shuffleButton.getImageTintList().getDefaultColor());
    }

    @Test
    public void theExtraInfoRowShowsTheFilesFormatAndPathUnlessTheSettingIsOff() {
        FragmentSongDetailBinding screen = fragment.getBinding();
        assertEquals(View.VISIBLE, screen.extraInfoRow.getVisibility());
        assertEquals("48.0 KHZ 160 KBPS MP3", screen.extraInfoView.getText().toString());
        assertEquals("/sdcard/Music/One.mp3", screen.pathView.getText().toString());

        // A file that the retriever can't read shows no row.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(app, Uri.fromFile(new File("/sdcard/Music/Two.mp3"))),
                new IllegalArgumentException("not an audio file"));
        screen.nextButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("Two", screen.titleView.getText().toString());
        assertEquals(View.GONE, screen.extraInfoRow.getVisibility());

        // commit() writes the setting synchronously, so it holds before the next song loads. The
        // third song has readable metadata, so only the setting hides the row.
        app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putBoolean("extra_info_key", false).commit();
        screen.nextButton.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("Three", screen.titleView.getText().toString());
        assertEquals(View.GONE, screen.extraInfoRow.getVisibility());
    }

    @Test
    public void theFavoriteButtonShowsAndTurnsThePlayingSongsFavoriteStateOnAndOff() throws InterruptedException {
        ImageButton favorite = fragment.getBinding().favoriteButton;
        FavoritesRepository favorites = (FavoritesRepository) get(FavoritesRepository.class);
        // The playing song starts outside favorites, so the button first shows the not-favorite
        // icon.
        idleUntil(() -> icon(favorite) == R.drawable.ic_no_favorite);
        // A queue row's sheet, opened and closed first, leaves the button on the playing song.
        RecyclerView list = fragment.requireView().findViewById(R.id.queue_list);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_menu).performClick();
        idle(Duration.ofSeconds(1));
        dialog().dismiss();
        idle(Duration.ofSeconds(1));
        favorite.performClick();
        idleUntil(() -> icon(favorite) == R.drawable.ic_favorite);
        // The repository, not only the icon, must hold the playing song, ids[0], and not the song
        // whose sheet was opened.
        assertTrue(favorites.isFavorite(ids[0]));
        // The result message shows (anchored on the screen's main_container).
        idleUntil(() -> findText(main.getWindow().getDecorView(), app.getString(R.string.song_added_success)) != null);

        // A second click removes the song again, and the icon and the repository both return to
        // not favorite.
        favorite.performClick();
        idleUntil(() -> icon(favorite) == R.drawable.ic_no_favorite);
        assertFalse(favorites.isFavorite(ids[0]));
    }

    @Test
    public void movingTheWaveSeeks() {
        View wave = fragment.getBinding().waveView;
        // Pressing at a quarter of the width and releasing at half checks that the release point
        // sets the position. Half of the 600000 ms song is 300000 ms, checked to within 1000 ms.
        touch(wave, MotionEvent.ACTION_DOWN, wave.getWidth() / 4f, 1);
        touch(wave, MotionEvent.ACTION_MOVE, wave.getWidth() / 2f, 1);
        touch(wave, MotionEvent.ACTION_UP, wave.getWidth() / 2f, 1);
        // Pending work runs so the seek reaches the session before the position is read.
        shadowOf(getMainLooper()).idle();

        assertEquals(300000, controller.getPlaybackState().getPosition(), 1000);
    }

    /** The row at position is held by its handle, dragged rows rows down (up when less than 0), then dropped. */
    private void drag(RecyclerView list, int position, float rows) {
        // The row must already have a holder at position, or the .itemView call throws a
        // NullPointerException.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View handle = row.findViewById(R.id.selected);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        // The touch starts at the centre of the handle, in window coordinates, because events are
        // sent to the decor view.
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        View window = main.getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        // Six moves each add a sixth of the distance, with 100 ms between them. For example, with
        // 1.5 rows and a 100 px row, y grows by 25, 50, up to 150 px.
        for (int step = 1; step <= 6; step++) {
            touch(window, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * rows * step / 6f);
            idle(Duration.ofMillis(100));
        }
        touch(window, MotionEvent.ACTION_UP, x, y + row.getHeight() * rows);
        idle(Duration.ofSeconds(1));
    }

    @Test
    public void rowsDraggedByTheirHandlesMoveTheSongsInTheSessionsQueue() {
        RecyclerView list = fragment.requireView().findViewById(R.id.queue_list);
        // The queue is under the controls: the screen is scrolled down to it, as a user would.
        list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
        idle(Duration.ofSeconds(1));
        // Moving row 0 down one and a half rows turns One, Two, Three into Two, One, Three.
        drag(list, 0, 1.5f);
        // A second drag moves its own row, not the first drag's.
        drag(list, 2, -1.5f);

        assertArrayEquals(new long[]{ids[1], ids[2], ids[0]}, idsOf(fragment.queueAdapter.songs));
        List<Long> queue = new ArrayList<>();
        // The session's queue ids must be the song ids in the same dragged order, so the session
        // sees the move and not only the list.
        for (MediaSessionCompat.QueueItem item : controller.getQueue()) {
            queue.add(item.getQueueId());
        }
        assertEquals(List.of(ids[1], ids[2], ids[0]), queue);
    }

    @Test
    public void aQueueRowsSheetOptionIsCarriedOutInsteadOfPlayingTheSong() {
        RecyclerView list = fragment.requireView().findViewById(R.id.queue_list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_menu).performClick();
        idle(Duration.ofSeconds(1));
        // Go to album: the sheet's first row is its song, the options follow.
        RecyclerView options = dialog().mainViewModel.binding.recyclerView;
        // The sheet's option at position 3 is clicked through its option_container view.
        options.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.option_container).performClick();
        idle(Duration.ofSeconds(1));

        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("album_detail_fragment"));
        // Playback must still be on the first song, so the row's click did not also play its song.
        assertEquals(ids[0], controller.getPlaybackState().getActiveQueueItemId());
    }

    @Test
    public void sharingSendsAChooserWithTheSongsUri() {
        fragment.requireView().findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and its stream must be the playing
        // song's media-store uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ids[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savingTheQueueCreatesAPlaylistOfItsSongs() {
        fragment.requireView().findViewById(R.id.save_queue).performClick();
        idle(Duration.ofSeconds(1));
        // OK is pressed with the dialog's own name, so the playlist is saved without typing a
        // name.
        dialog().mainViewModel.binding.okButton.performClick();
        idle(Duration.ofSeconds(1));

        PlaylistRepository playlists = (PlaylistRepository) get(PlaylistRepository.class);
        List<Folder> saved = playlists.getAllPlaylists();
        assertEquals(1, saved.size());
        // The one saved playlist must hold all three queue songs in queue order.
        assertArrayEquals(ids, idsOf(playlists.getSongs(saved.get(0).id)));
    }

    @Test
    public void theSleepTimerPausesPlaybackWhenItRunsOutAndOffCancelsIt() {
        chooseTimer("5 min");
        // Choosing off right after five minutes cancels the first timer.
        chooseTimer(main.getString(R.string.disabled));
        // Six minutes is past the cancelled timer's end but shorter than the ten-minute song, so
        // only the timer could have paused it.
        idle(Duration.ofMinutes(6));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        chooseTimer("5 min");
        // With the one second chooseTimer idles, more than five minutes pass after the new timer
        // is set, so it has run out.
        idle(Duration.ofMinutes(5));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
    }
}
