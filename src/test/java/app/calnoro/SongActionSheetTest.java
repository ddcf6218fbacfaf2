package app.calnoro;

import static android.os.Looper.getMainLooper;
import static app.ui.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaControllerCompat;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.BaseDialogFragment;
import app.music.model.Song;
import app.playlist.PlaylistRepository;
import app.ui.SongsFragment2;
import app.ui.adapter.SongListAdapter;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
import dialogs.AlertDialogFragment;
import dialogs.BottomSheetAlertFragment;
import dialogs.CustomListModalFragment;
import dialogs.InputDialogFragment;
import global.KoinHolder;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import ub.n_2;

/** The song action sheet of the songs tab, from the main screen over the sample library in the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class SongActionSheetTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    private MainActivity activity;
    private SongsFragment2 songsTab;
    private PlaybackService service;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), folder.getRoot().getPath());
        for (String path : new String[]{"Music/Night Songs/01 Blue Hour.mp3", "Music/Night Songs/02 Late Train.mp3",
                "Music/Coastline/Harbor.mp3", "Music/Coastline/Tide.mp3", "Download/Open Road.mp3"}) {
            File file = new File(folder.getRoot(), path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // The player reads each song's duration (ten minutes) from its content uri.
        for (long id = 1; id <= 5; id++) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        }
        // The main screen's media browser reaches the playback service.
        service = InProcessSessions.bindPlaybackService(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> (songsTab = songsTab()) != null && songs().size() == 5);
    }

    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    /** The library's songs tab (its pages are the library screen's). */
    private SongsFragment2 songsTab() {
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (tab instanceof SongsFragment2 && tab.getView() != null) return (SongsFragment2) tab;
        }
        return null;
    }

    private java.util.List<Song> songs() {
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        return ((SongListAdapter) list.getAdapter()).songs;
    }

    private PlaylistRepository playlists() {
        return (PlaylistRepository) KoinHolder.application.a.b.b(n_2.a(PlaylistRepository.class), null, null);
    }

    /** Runs the main looper until done holds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends BaseDialogFragment<?>> T shown(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) found[0] = fragment;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Lays out a list so that its rows exist and gives the row at position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the sheet of the song in row position of the songs tab (its menu button) and picks option (0 = play next). */
    private Song pick(int position, int option) throws InterruptedException {
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        Song song = songs().get(position - 1);
        row(list, position).findViewById(R.id.item_menu).performClick();
        CustomListModalFragment sheet = shown(CustomListModalFragment.class);
        // The tab's playlists (for the add-to-playlist sheet) load from the database meanwhile.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        row(sheet.mainViewModel.binding.recyclerView, option + 1).findViewById(R.id.option_container).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return song;
    }

    private static View itemRow(BaseDialogFragment<?> dialog, String text) {
        android.widget.LinearLayout items = dialog.mainViewModel.binding.itemContainer;
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) child).getText())) return child;
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void playNextPutsTheSongAfterTheCurrentOne() throws Exception {
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        Song playing = songs().get(0);
        row(list, 1).findViewById(R.id.container).performClick();
        MediaControllerCompat controller = new MediaControllerCompat(app, service.getSessionToken());
        idleUntil(() -> controller.getPlaybackState() != null && controller.getPlaybackState().getActiveQueueItemId() == playing.id);

        Song next = pick(4, 0);

        controller.getTransportControls().skipToNext();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(next.id, controller.getPlaybackState().getActiveQueueItemId());
    }

    @Test
    public void addsTheSongToAPlaylistChosenInTheSheet() throws Exception {
        long id = playlists().createPlaylistWithSongs("Road trip", Collections.emptyList());
        Song song = pick(2, 1);
        itemRow(shown(BottomSheetAlertFragment.class), "Road trip").performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(Collections.singletonList(song.id), playlists().getSongs(id).stream().map(s -> s.id).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void refusesAnEmptyPlaylistNameWithItsMessage() throws Exception {
        pick(1, 1);
        itemRow(shown(BottomSheetAlertFragment.class), app.getString(R.string.new_playlist)).performClick();
        InputDialogFragment input = shown(InputDialogFragment.class);
        EditText name = (EditText) input.mainViewModel.binding.itemContainer.getChildAt(0);
        name.setText("  ");
        input.mainViewModel.binding.okButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(app.getString(R.string.input_empty_error), String.valueOf(name.getError()));
        assertEquals(0, playlists().playlistCount());
    }

    @Test
    public void deletesTheSongFromTheDeviceAndItLeavesTheList() throws Exception {
        Song song = pick(3, 6);
        AlertDialogFragment confirm = shown(AlertDialogFragment.class);
        assertEquals(app.getString(R.string.delete), confirm.mainViewModel.binding.okButton.getText().toString());
        confirm.mainViewModel.binding.okButton.performClick();
        // The tab drops the song at once, and its header counts four songs.
        idleUntil(() -> songs().size() == 4);
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        assertNotNull(findText(row(list, 0), app.getResources().getQuantityString(R.plurals.number_of_songs, 4, 4)));
        assertFalse(songs().stream().anyMatch(s -> s.id == song.id));
    }
}
