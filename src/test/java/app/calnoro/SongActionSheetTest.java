/*
 * End-to-end Robolectric tests of the per-song action sheet. setUp builds a sample library in a
 * temporary folder, binds the playback service in process, starts MainActivity and waits until its
 * songs tab lists five songs. Tests open a row's menu with pick, choose a sheet option by its row,
 * confirm through the dialogs that follow, and check the media session queue, the playlist
 * database or the lists on screen. Every wait goes through idleUntil, which steps the main looper
 * and polls a condition.
 */
package app.calnoro;

import static android.os.Looper.getMainLooper;
import static app.ui.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.media.session.MediaControllerCompat;
import app.player.InProcessSessions;
import app.ui.Screens;
import app.player.PlaybackService;
import android.view.View;
import android.os.Bundle;
import android.view.ViewGroup;
import app.music.model.MediaItem;
import app.playlist.FavoritesRepository;
import app.ui.PlaylistDetailFragment;
import app.ui.FavoriteDetailFragment;
import app.ui.SearchFragment;
import app.ui.SongsFragment;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import util.FormatUtil;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.BaseDialogFragment;
import app.music.model.Song;
import app.playlist.PlaylistRepository;
import app.ui.PlaylistFragment;
import app.ui.AllSongsFragment;
import app.ui.adapter.SongListAdapter;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
import dialogs.AlertDialogFragment;
import dialogs.BottomSheetAlertFragment;
import dialogs.CustomListModalFragment;
import dialogs.InputDialogFragment;
import global.KoinHolder;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ub.n_2;

/** The song action sheet of the songs tab, from the main screen over the sample library in the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class SongActionSheetTest {
    // Holds the sample library's files; JUnit deletes the folder after each test.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    private MainActivity activity;
    private AllSongsFragment songsTab;
    private PlaybackService service;

    @Before
    public void setUp() throws Exception {
        Screens.sampleLibrary(app, folder.getRoot());
        // The main screen's media browser reaches the playback service.
        service = InProcessSessions.bindPlaybackService(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assigns songsTab inside the condition, so songs() never runs while it is null; five is
        // the count the delete test later counts down from.
        idleUntil(() -> (songsTab = songsTab()) != null && songs().size() == 5);
    }

    @After
    public void tearDown() {
        // Nulls the static KoinHolder.application after every test, so state kept there does not
        // carry into the next test.
        KoinHolder.application = null;
    }

    /** The library's songs tab (its pages are the library screen's). */
    private AllSongsFragment songsTab() {
        // Searches the navigation host's child fragments, where the tabs live.
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            // A tab counts only once its view exists, since songs() reads its list from that view.
            if (tab instanceof AllSongsFragment && tab.getView() != null) return (AllSongsFragment) tab;
        }
        return null;
    }

    private java.util.List<Song> songs() {
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        // The adapter's song list, without the header row the tab shows at row 0, so song i
        // appears at row i + 1.
        return ((SongListAdapter) list.getAdapter()).songs;
    }

    private PlaylistRepository playlists() {
        return (PlaylistRepository) KoinHolder.application.a.b.b(n_2.a(PlaylistRepository.class), null, null);
    }

    /** Runs the main looper until done holds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 20 ms looper time plus a 5 ms real sleep, about 8 s of simulated
        // time, before the assertion below fails the test.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // Gives other threads real time to run between looper steps.
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends BaseDialogFragment<?>> T shown(Class<T> type) throws InterruptedException {
        // A one-slot array, because the lambda can only capture effectively final locals.
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments with a view count, so callers can click into the returned dialog
                // at once.
                if (type.isInstance(fragment) && fragment.getView() != null) found[0] = fragment;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Lays out a list so that its rows exist and gives the row at position. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080 by 5000 pixel size, tall enough that small lists lay out every row;
        // findViewHolderForAdapterPosition finds only rows that exist after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the sheet of the song in row position of the songs tab (its menu button) and picks option (0 = play next). */
    private Song pick(int position, int option) throws InterruptedException {
        return pick(songsTab.requireView().findViewById(R.id.list), position, option);
    }

    private Song pick(RecyclerView list, int position, int option) throws InterruptedException {
        SongListAdapter adapter = (SongListAdapter) list.getAdapter();
        // With the header shown, row position 1 holds song 0, so the song is read one index lower
        // than the row.
        Song song = adapter.songs.get(adapter.getShowHeader() ? position - 1 : position);
        // Taps the row's menu button, which opens the CustomListModalFragment waited for on the
        // next line.
        row(list, position).findViewById(R.id.item_menu).performClick();
        CustomListModalFragment sheet = shown(CustomListModalFragment.class);
        // The tab's playlists (for the add-to-playlist sheet) load from the database meanwhile.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // The sheet's list has one row before its options, so option 0 is row 1.
        row(sheet.mainViewModel.binding.recyclerView, option + 1).findViewById(R.id.option_container).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return song;
    }

    private static View itemRow(BaseDialogFragment<?> dialog, String text) {
        // Looks only at direct TextView children of the dialog's item container and matches the
        // whole text.
        android.widget.LinearLayout items = dialog.mainViewModel.binding.itemContainer;
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) child).getText())) return child;
        }
        throw new AssertionError("no item " + text);
    }

    /** Plays the songs tab's first song (a tap on its row) and gives a controller of the session. */
    private MediaControllerCompat playFirstSong() throws InterruptedException {
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        Song playing = songs().get(0);
        // Row 1, because row 0 is the header; a tap on the row container starts playback of that
        // song.
        row(list, 1).findViewById(R.id.container).performClick();
        // A controller over the service's own session token, so it sees the queue the app plays
        // from.
        MediaControllerCompat controller = new MediaControllerCompat(app, service.getSessionToken());
        // Playback is ready once the session reports the song's id as the active queue item; the
        // state may still be null at first.
        idleUntil(() -> controller.getPlaybackState() != null && controller.getPlaybackState().getActiveQueueItemId() == playing.id);
        return controller;
    }

    @Test
    public void playNextPutsTheSongAfterTheCurrentOne() throws Exception {
        MediaControllerCompat controller = playFirstSong();

        Song next = pick(4, 0);

        // Skipping once from song 0 must land on the song picked from row 4, which proves play
        // next queued it right after the current one.
        controller.getTransportControls().skipToNext();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(next.id, controller.getPlaybackState().getActiveQueueItemId());
    }

    /** Runs the main looper until the playlists tab (beside the songs tab) shows one row with name and count songs. */
    private void idleUntilPlaylistRow(String name, int count) throws InterruptedException {
        // The plural text for count songs as the playlist row shows it, such as the one-song form
        // for count 1.
        String songs = app.getResources().getQuantityString(R.plurals.number_of_songs, count, count);
        idleUntil(() -> {
            // The playlists tab is a sibling of the songs tab, so it is found through the songs
            // tab's parent manager.
            for (Fragment tab : songsTab.getParentFragmentManager().getFragments()) {
                RecyclerView list = tab instanceof PlaylistFragment && tab.getView() != null ? tab.requireView().findViewById(R.id.list) : null;
                if (list != null && list.getAdapter().getItemCount() == 1) return findText(row(list, 0), name) != null && findText(row(list, 0), songs) != null;
            }
            return false;
        });
    }

    @Test
    public void addsTheSongToAPlaylistChosenInTheSheet() throws Exception {
        // Created before the sheet opens, so it is among the playlists loaded during pick's wait.
        long id = playlists().createPlaylistWithSongs("Road trip", Collections.emptyList());
        Song song = pick(2, 1);
        itemRow(shown(BottomSheetAlertFragment.class), "Road trip").performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        // The playlist must hold exactly the song picked from row 2 and nothing else.
        assertEquals(Collections.singletonList(song.id), playlists().getSongs(id).stream().map(s -> s.id).collect(java.util.stream.Collectors.toList()));
        // The playlists tab loads the playlists again.
        idleUntilPlaylistRow("Road trip", 1);
    }

    /** Adds the first song of the songs tab to a new playlist named name from its sheet; gives the name field. */
    private EditText createPlaylist(String name) throws InterruptedException {
        pick(1, 1);
        itemRow(shown(BottomSheetAlertFragment.class), app.getString(R.string.new_playlist)).performClick();
        InputDialogFragment input = shown(InputDialogFragment.class);
        // The input dialog's first child in its item container is the name field.
        EditText field = (EditText) input.mainViewModel.binding.itemContainer.getChildAt(0);
        field.setText(name);
        input.mainViewModel.binding.okButton.performClick();
        return field;
    }

    @Test
    public void aPlaylistCreatedWithTheSongShowsInThePlaylistsTab() throws Exception {
        createPlaylist("Gym");
        idleUntilPlaylistRow("Gym", 1);
    }

    @Test
    public void aTakenNamesRetryCreatesThePlaylistWithTheSong() throws Exception {
        // The first Gym is created and listed before the second attempt, so the second attempt
        // hits a taken name.
        createPlaylist("Gym");
        idleUntilPlaylistRow("Gym", 1);
        createPlaylist("Gym");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        // The failure offers a retry action under the activity's content; tapping it reopens the
        // name input.
        findText(activity.findViewById(android.R.id.content), app.getString(R.string.retry)).performClick();
        InputDialogFragment input = shown(InputDialogFragment.class);
        ((EditText) input.mainViewModel.binding.itemContainer.getChildAt(0)).setText("Gym 2");
        input.mainViewModel.binding.okButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));

        // The retried playlist must still carry the song from the sheet, so it counts one song.
        assertTrue(playlists().getAllPlaylists().stream().anyMatch(p -> p.name.equals("Gym 2") && playlists().getSongs(p.id).size() == 1));
    }

    @Test
    public void refusesAnEmptyPlaylistNameWithItsMessage() throws Exception {
        // A name of only spaces must count as empty.
        EditText name = createPlaylist("  ");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        // String.valueOf turns a missing error into the text null, which then fails the
        // comparison.
        assertEquals(app.getString(R.string.input_empty_error), String.valueOf(name.getError()));
        assertEquals(0, playlists().playlistCount());
    }

    @Test
    public void deletesTheSongsFromTheDeviceAndTheyLeaveTheList() throws Exception {
        Song song = pick(3, 6);
        AlertDialogFragment confirm = shown(AlertDialogFragment.class);
        assertEquals(app.getString(R.string.delete), confirm.mainViewModel.binding.okButton.getText().toString());
        confirm.mainViewModel.binding.okButton.performClick();
        // The tab drops the song at once, and its header counts four songs.
        idleUntil(() -> songs().size() == 4);
        RecyclerView list = songsTab.requireView().findViewById(R.id.list);
        // Header row 0 shows the four-song plural, so the count updates along with the list.
        assertNotNull(findText(row(list, 0), app.getResources().getQuantityString(R.plurals.number_of_songs, 4, 4)));
        assertFalse(songs().stream().anyMatch(s -> s.id == song.id));
        // The rest deleted one by one, the tab lists none.
        for (int left = 3; left >= 0; left--) {
            pick(1, 6);
            shown(AlertDialogFragment.class).mainViewModel.binding.okButton.performClick();
            int count = left;
            idleUntil(() -> songs().size() == count);
        }
    }

    @Test
    public void nowPlayingOpensAfterThePlayingSongIsDeleted() throws Exception {
        playFirstSong();
        // Row 1 is the song now playing, so the delete removes it from under the session.
        pick(1, 6);
        shown(AlertDialogFragment.class).mainViewModel.binding.okButton.performClick();
        idleUntil(() -> songs().size() == 4);

        // The artwork card must still open the song detail screen, found by its fragment tag,
        // after its song is gone.
        activity.binding.artworkCard.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("song_detail_fragment") != null);
    }

    /** The first list of songs under view, laid out so that the lists nested in its rows have theirs. */
    private static RecyclerView songList(View view) {
        // Lays out each view before testing it, so a RecyclerView nested in a row already has its
        // own rows when the search reaches it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SongListAdapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = songList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static List<Long> ids(RecyclerView list) {
        return ((SongListAdapter) list.getAdapter()).songs.stream().map(s -> s.id).collect(Collectors.toList());
    }

    @Test
    public void aSongDeletedFromAScreensSheetLeavesThatScreen() throws Exception {
        // Keyed by title; toMap throws on a duplicate, so the sample titles must be distinct.
        Map<String, Song> byTitle = songs().stream().collect(Collectors.toMap(Song::getTitle, s -> s));
        long playlist = playlists().createPlaylistWithSongs("Road trip", List.of(byTitle.get("Late Train"), byTitle.get("Tide")));
        // The favorites list gets a fixed negative id, which the FavoriteDetailFragment row below
        // passes as its argument.
        FavoritesRepository favorites = (FavoritesRepository) KoinHolder.application.a.b.b(n_2.a(FavoritesRepository.class), null, null);
        favorites.insertPlaylist(new MediaItem(-7440L, "Favorites", "Favorites", -7440L, 0, 0, "Favorite"));
        favorites.addSongs(-7440L, List.of(byTitle.get("Tide"), byTitle.get("Open Road")));
        // the screen, its argument, and the song deleted from its sheet
        Object[][] screens = {
                {new SongsFragment(), "folder_key", byTitle.get("Harbor").id, "Harbor"},
                {new PlaylistDetailFragment(), "album_key", byTitle.get("Blue Hour").getAlbumId(), "Blue Hour"},
                {new PlaylistDetailFragment(), "play_list_detail", playlist, "Late Train"},
                {new FavoriteDetailFragment(), "play_list_detail", -7440L, "Tide"},
                {new SearchFragment(), "search", 0L, "Open Road"},
        };
        for (Object[] screen : screens) {
            Fragment fragment = (Fragment) screen[0];
            Bundle bundle = new Bundle();
            bundle.putLong((String) screen[1], (long) screen[2]);
            // Added over the navigation host with the song title as tag and a back stack entry, so
            // each screen sits on top of the last.
            FormatUtil.addFragment(activity, R.id.nav_host_fragment, fragment, (String) screen[3], true, bundle);
            idleUntil(() -> fragment.getView() != null);
            if (fragment instanceof SearchFragment) ((EditText) fragment.requireView().findViewById(R.id.search_src_text)).setText("Open");
            RecyclerView[] list = new RecyclerView[1];
            Song song = byTitle.get(screen[3]);
            idleUntil(() -> (list[0] = songList(fragment.requireView())) != null && ids(list[0]).contains(song.id));
            pick(list[0], ids(list[0]).indexOf(song.id), 6);
            shown(AlertDialogFragment.class).mainViewModel.binding.okButton.performClick();
            idleUntil(() -> !ids(list[0]).contains(song.id));
        }
    }
}
