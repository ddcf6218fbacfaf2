/*
 * Robolectric tests of the main activity's library pager, run over a sample media library built in
 * a temporary folder. setUp fills the library and binds the playback service before any test calls
 * start(). The tests then use tab() to switch pages and wait for a list with a known row count,
 * and row() to lay that list out so its row views exist. clickable(), shown() and findText() reach
 * the rows, screens and sheets the tests click. get() returns repositories and view models, so a
 * test can change data underneath an open screen and wait for the screen to follow.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static app.ui.Screens.findText;
import static app.ui.Screens.idleUntil;
import static app.ui.Screens.redraws;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.dialog.BaseDialogFragment;
import app.music.model.MediaItem;
import app.music.model.Song;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import app.playlist.FavoritesRepository;
import app.playlist.PlaylistRepository;
import app.ui.adapter.ArtistAdapter;
import app.ui.adapter.FavoriteAdapter;
import app.ui.adapter.SongListAdapter;
import app.viewmodel.coroutines.FavoriteViewModel;
import app.viewmodel.coroutines.FolderViewModel;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
import dialogs.BottomSheetAlertFragment;
import dialogs.InputDialogFragment;
import global.KoinHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

/** The library's six tabs on the main screen, over the sample library in the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class LibraryTabsTest {
    // Its root is handed to Screens.sampleLibrary, and JUnit deletes the folder after each test,
    // so every test starts from the same sample files.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    // Kept in a field for the whole test; aSongPlayedFromTheSongsTabStartsInTheSession reads its
    // session token to build a controller.
    private PlaybackService service;
    // Set by start() and read by tab() and shown(), so both need start() to have run first.
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // This runs before any test body, so the activity's first load in start() already sees the
        // sample songs.
        Screens.sampleLibrary(app, folder.getRoot());
        // The main screen's media browser reaches the playback service.
        service = InProcessSessions.bindPlaybackService(app);
    }

    @After
    public void tearDown() {
        // The field is static, so without this the next test would begin with the value this test
        // left in it.
        KoinHolder.application = null;
    }

    // The lookup result is cast to type, so a wrong type fails here with a ClassCastException
    // rather than later at its use.
    private static <T> T get(Class<T> type) {
        return type.cast(KoinHolder.application.a.b.b(n_2.a(type), null, null));
    }

    private MainActivity start() {
        // setup() drives the activity through create, start and resume. A second call builds a new
        // activity and replaces the field, which the sort test uses to check that a choice
        // outlives the screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Shows the tab at page and gives its list once it has rows rows in the library's pager. */
    private RecyclerView tab(int page, int rows) throws InterruptedException {
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ViewPager pager = library.getBinding().viewPager;
        // Passing false switches pages without the smooth-scroll animation.
        pager.setCurrentItem(page, false);
        // A one-slot array lets the polling lambda hand the found list back out, because a lambda
        // can't assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            // A view that is missing, or not yet or no longer a child of the pager, counts as not
            // shown, so the poll keeps waiting instead of reading a stale page.
            list[0] = tab.getView() == null || tab.getView().getParent() != pager ? null : findList(tab.getView());
            // The count has to match exactly. For example, tab(2, 6) keeps polling through an
            // empty or partly loaded list until the adapter reports six rows, and tab(0, 0) is
            // satisfied as soon as an adapter with no rows is attached.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    // Searches depth-first, checking the view itself before its children in child order, and
    // returns the first RecyclerView found or null.
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays out a list so that its rows exist and gives the row at position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 5000 px measure and layout make the layout manager bind every row that
        // fits in that height. A position below that height has no holder, and the .itemView call
        // then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view in the row that takes clicks (the item, not its menu). */
    private static View clickable(View view) {
        // Searches depth-first from the row itself, so the outermost view with a click listener
        // wins over any listener on an inner child.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private <T extends BaseDialogFragment<?>> T shown(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The fragment must already have a view, so a dialog that is only added but not
                // yet created keeps the poll waiting. If several match, the last one in the
                // manager's list is kept.
                if (type.isInstance(fragment) && fragment.getView() != null) found[0] = fragment;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's songs field rather than the drawn rows, so the order returned is the
        // adapter's list even for rows off screen.
        for (Song song : ((SongListAdapter) list.getAdapter()).songs) titles.add(song.getTitle());
        return titles;
    }

    @Test
    public void eachTabListsItsItemsAndOpensTheFirst() throws Exception {
        get(FavoritesRepository.class).insertPlaylist(new MediaItem(-7440L, "Favorites", "Favorites", -7440L, 0, 0, "Favorite"));
        start();
        // Two songs in the favorites list and in a playlist (a list without songs closes its screen).
        List<Song> songs = new ArrayList<>(((SongListAdapter) tab(2, 6).getAdapter()).songs.subList(0, 2));
        get(FavoritesRepository.class).addSongs(-7440L, songs);
        long playlist = get(PlaylistRepository.class).createPlaylistWithSongs("Road trip", songs);
        // page, rows (with the header of albums and artists), first item's row, the screen it opens and its argument
        Object[][] tabs = {
                {0, 1, 0, "play_list_detail", FavoriteDetailFragment.class, "play_list_detail", -7440L},
                {1, 1, 0, "play_list_detail", PlaylistDetailFragment.class, "play_list_detail", playlist},
                {3, 4, 1, "album_detail_fragment", PlaylistDetailFragment.class, "album_key", null},
                {4, 3, 1, "artist_detail", ArtistDetailFragment.class, "artist_key", null},
                {5, 3, 0, "folder_key", SongsFragment.class, "folder_key", null},
        };
        // The first two table entries share the tag "play_list_detail", which is why each detail
        // screen must be gone before the next entry is checked.
        FragmentManager screens = activity.getSupportFragmentManager();
        // The grids take no click in their first 300 to 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The plural text for a count of 2, formatted with 2, is the exact count line the
        // favorites row must show.
        String twoSongs = app.getResources().getQuantityString(R.plurals.number_of_songs, 2, 2);
        for (Object[] t : tabs) {
            RecyclerView list = tab((int) t[0], (int) t[1]);
            // The favorites list counts its songs.
            if ((int) t[0] == 0) idleUntil(() -> findText(row(list, 0), twoSongs) != null);
            // Clicks the first row's item view, not its menu; for the albums and artists tabs t[2]
            // is 1 because row 0 is the header.
            clickable(row(list, (int) t[2])).performClick();
            idleUntil(() -> screens.findFragmentByTag((String) t[3]) != null);
            Fragment opened = screens.findFragmentByTag((String) t[3]);
            // Compares the exact class, so a subclass of the expected screen would fail.
            assertEquals(t[4], opened.getClass());
            // When an expected id is given, the argument is read as a long and boxed, so -7440L is
            // compared as a Long. Otherwise only the key's presence is checked.
            if (t[6] != null) assertEquals(t[6], opened.requireArguments().getLong((String) t[5]));
            else assertTrue(opened.requireArguments().containsKey((String) t[5]));
            // The favorites screen shows its "No songs" text only when it has none.
            if (opened instanceof FavoriteDetailFragment) idleUntil(() -> findText(opened.requireView(), "No songs").getVisibility() == View.GONE);
            // Back pops the detail screen. The wait after it matters because the next entry may
            // look up the same tag and would otherwise find this closing screen.
            activity.onBackPressed();
            idleUntil(() -> screens.findFragmentByTag((String) t[3]) == null);
        }
    }

    /** The updates that data gets while the main looper runs for about half a second. */
    private static int updates(LiveData<?> data) throws InterruptedException {
        // A one-slot array lets the lambda observer increase a count the method can read
        // afterwards.
        int[] count = {0};
        Observer<Object> counter = value -> count[0]++;
        // observeForever delivers a value the LiveData already holds right away, so a list that
        // was loaded once counts as 1 even if nothing new arrives.
        data.observeForever(counter);
        // One hundred rounds of idling the main looper and sleeping 5 ms each give any repeated
        // load about half a second to post more values.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Removing the counter stops it from counting later values in the rest of the test.
        data.removeObserver(counter);
        return count[0];
    }

    @Test
    public void theFavoritesAndFoldersTabsLoadOnceUntilTheirListChanges() throws Exception {
        start();
        // The folders tab must show its three rows first, so the count below covers only updates
        // after that load.
        tab(5, 3);
        // The one update is the list the tab shows.
        assertEquals(1, updates(get(FolderViewModel.class).getFolders()));
        FavoriteViewModel favorites = get(FavoriteViewModel.class);
        // With nothing in favorites yet, this waits for the favorites tab to show an adapter with
        // no rows.
        tab(0, 0);
        assertEquals(1, updates(favorites.getFavorites()));
        get(FavoritesRepository.class).insertPlaylist(new MediaItem(2L, "Ben Ode", "Ben Ode", 1L, 0, 2, "Artist"));
        // getFavorites is called again after the insert, and the tab is then expected to reach one
        // row.
        favorites.getFavorites();
        tab(0, 1);
    }

    @Test
    public void aTabShownAgainLetsGoOfItsOldViewsBinding() throws Exception {
        start();
        ViewPager pager = ((LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getBinding().viewPager;
        // page, rows; a page two or more away from the one shown loses its view.
        for (int[] t : new int[][]{{1, 0}, {2, 6}, {4, 3}, {5, 3}}) {
            tab(t[0], t[1]);
            // The page's fragment is fetched again through the pager adapter, and its view holds
            // its data binding under the R.id.dataBinding tag.
            View view = ((Fragment) pager.getAdapter().instantiateItem(pager, t[0])).requireView();
            LifecycleOwner old = ((ViewDataBinding) view.getTag(R.id.dataBinding)).getLifecycleOwner();
            // Pages below 3 move to page 5 and the rest to page 1, so each tested page ends at
            // least two pages from the one shown. For example, page 2 goes to page 5, three away,
            // and page 4 goes to page 1, also three away.
            tab(t[0] < 3 ? 5 : 1, t[0] < 3 ? 3 : 0);
            tab(t[0], t[1]);
            // The owner of the first view's binding must be destroyed once the page has made a new
            // view, so the old binding no longer follows the lifecycle.
            assertEquals(Lifecycle.State.DESTROYED, old.getLifecycle().getCurrentState());
        }
    }

    @Test
    public void aFavoritesRowThatShowedTheFavoritesListShowsTheNextItemsType() throws Exception {
        FavoritesRepository repository = get(FavoritesRepository.class);
        repository.insertPlaylist(new MediaItem(-7440L, "Favorites", "Favorites", -7440L, 0, 0, "Favorite"));
        start();
        RecyclerView list = tab(0, 1);
        FavoriteAdapter.FavoriteViewHolder holder = (FavoriteAdapter.FavoriteViewHolder) list.getChildViewHolder(row(list, 0));
        // A row of the "Favorite" type, the favorites list itself, shows no type text.
        assertEquals(View.GONE, holder.binding.count.getVisibility());

        // The favorites list is removed before the artist is added, so the artist becomes item 0
        // and is bound into the same row position.
        repository.deleteFavoritesByIds(new long[]{-7440L});
        repository.insertPlaylist(new MediaItem(2L, "Ben Ode", "Ben Ode", 1L, 0, 2, "Artist"));
        get(FavoriteViewModel.class).getFavorites();
        // The wait ends on the adapter's data, not its drawn rows, so the row is laid out again
        // below to get a holder bound to the new item.
        idleUntil(() -> "Artist".equals(((FavoriteAdapter) list.getAdapter()).favorites.get(0).type));

        holder = (FavoriteAdapter.FavoriteViewHolder) list.getChildViewHolder(row(list, 0));
        assertEquals(View.VISIBLE, holder.binding.count.getVisibility());
        assertEquals(app.getString(R.string.artist), holder.binding.count.getText().toString());
        // Ben Ode has one album (his two songs are kept beside it).
        assertEquals(app.getResources().getQuantityString(R.plurals.number_of_albums, 1, 1), holder.binding.title.getText().toString());
    }

    /** The texts of the sheet's rows drawn in its accent colour. */
    private static List<String> marked(BottomSheetAlertFragment sheet) {
        // Compares each row's current text colour with the dialog style's accent colour. Every
        // child is cast to TextView, so a child of any other view type would throw here.
        List<String> marked = new ArrayList<>();
        ViewGroup items = sheet.mainViewModel.binding.itemContainer;
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            if (item.getCurrentTextColor() == sheet.mDialog.getStyle().getAccentColor()) marked.add(item.getText().toString());
        }
        return marked;
    }

    @Test
    public void aSortChoiceReordersTheSongsIsTheOneMarkedAndIsRemembered() throws Exception {
        start();
        RecyclerView list = tab(2, 6);
        // Before any choice the songs come in the order whose first title is "Blue Hour".
        assertEquals("Blue Hour", titles(list).get(0));
        // The sort button sits in the header row, which is row 0 of the songs tab.
        row(list, 0).findViewById(R.id.sort_song).performClick();
        BottomSheetAlertFragment sheet = shown(BottomSheetAlertFragment.class);
        // The heading is the sheet's title, the line under it its message.
        assertEquals(app.getString(R.string.sort_title), sheet.mainViewModel.binding.titleText.getText().toString());
        assertEquals(app.getString(R.string.sort_msg), sheet.mainViewModel.binding.subtitleText.getText().toString());
        // Exactly one row is in the accent colour: the A to Z order in force at the start.
        assertEquals(List.of(app.getString(R.string.sort_az)), marked(sheet));
        findText(sheet.requireView(), app.getString(R.string.sort_za)).performClick();
        idleUntil(() -> "Tide".equals(titles(list).get(0)));
        // The full list is the starting order reversed, which checks every position and not only
        // the first one.
        assertEquals(List.of("Tide", "Open Road", "Late Train", "Harbor", "Blue Hour"), titles(list));
        // Opened again, the sheet marks the order in force alone.
        row(list, 0).findViewById(R.id.sort_song).performClick();
        assertEquals(List.of(app.getString(R.string.sort_za)), marked(shown(BottomSheetAlertFragment.class)));

        // A new activity is built. Seeing the Z to A order again in its songs tab shows the choice
        // is kept beyond the first screen.
        start();
        assertEquals(List.of("Tide", "Open Road", "Late Train", "Harbor", "Blue Hour"), titles(tab(2, 6)));
    }

    @Test
    public void theArtistsTabCountsEachArtistsSongsAndShowsAPickedOrderAtOnce() throws Exception {
        start();
        RecyclerView list = tab(4, 3);
        ArtistAdapter adapter = (ArtistAdapter) list.getAdapter();
        // Row 0 of the artists tab is a header, so artist index 1 is drawn in row 2, and that row
        // is checked for the second artist's counts.
        assertEquals("Ben Ode", adapter.artists.get(1).name);
        // The expected text joins the one-album plural and the two-song plural with ", ", the form
        // the artist row must show.
        String counts = app.getResources().getQuantityString(R.plurals.number_of_albums, 1, 1) + ", "
                + app.getResources().getQuantityString(R.plurals.number_of_songs, 2, 2);
        assertNotNull(findText(row(list, 2), counts));
        // The grids take no click in their first 300 to 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clicking the header row opens the sort sheet. After Z to A is picked, the artist that
        // was at index 1 must move to index 0.
        clickable(row(list, 0)).performClick();
        findText(shown(BottomSheetAlertFragment.class).requireView(), app.getString(R.string.sort_za)).performClick();
        idleUntil(() -> "Ben Ode".equals(adapter.artists.get(0).name));
    }

    @Test
    public void everySongRowShowsItsMenuButtonWhileNoSongPlays() throws Exception {
        start();
        RecyclerView list = tab(2, 6);
        // Position 0 is the header, so positions 1 to 5 cover all five song rows.
        for (int position = 1; position < 6; position++) {
            View menu = row(list, position).findViewById(R.id.item_menu);
            assertNotNull("row " + position + " has no menu button", menu);
            assertTrue("row " + position + " shows no menu button", menu.isShown());
        }
    }

    @Test
    public void aSongPlayedFromTheSongsTabStartsInTheSession() throws Exception {
        start();
        RecyclerView list = tab(2, 6);
        // The song at index 2 is drawn in row 3, one below its index because of the header.
        Song song = ((SongListAdapter) list.getAdapter()).songs.get(2);
        clickable(row(list, 3)).performClick();
        // The controller is built from the service's own session token, so the state it reports is
        // the service's, independent of the screen.
        MediaControllerCompat controller = new MediaControllerCompat(app, service.getSessionToken());
        // The wait ends only when the session's active queue item id equals the clicked song's id.
        idleUntil(() -> controller.getPlaybackState() != null && controller.getPlaybackState().getActiveQueueItemId() == song.id);

        // Submitted again (as on each load), the list still redraws the playing row once a state change.
        SongListAdapter adapter = (SongListAdapter) list.getAdapter();
        // Each call gets a fresh copy of the same songs, like the list produced by a new load.
        adapter.submitList(new ArrayList<>(adapter.songs));
        adapter.submitList(new ArrayList<>(adapter.songs));
        // Pending work from both submissions runs before counting starts, so their own redraws are
        // not counted.
        shadowOf(getMainLooper()).idle();
        // rows[0] is read after the pause; exactly one redraw is expected from that single state
        // change.
        int[] rows = redraws(adapter);
        controller.getTransportControls().pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows[0]);
    }

    @Test
    public void aNewPlaylistShowsWithItsCountAndDeletingItRemovesIt() throws Exception {
        start();
        RecyclerView list = tab(1, 0);
        View create = activity.findViewById(R.id.create_playList);
        // The button is identified by its content description, which must be the new playlist
        // string.
        assertEquals(app.getString(R.string.new_playlist), create.getContentDescription());
        create.performClick();
        InputDialogFragment input = shown(InputDialogFragment.class);
        ((EditText) input.mainViewModel.binding.itemContainer.getChildAt(0)).setText("Road trip");
        input.mainViewModel.binding.okButton.performClick();
        shadowOf(getMainLooper()).idle();
        // OK starts the song picker activity, and its intent carries the typed name under
        // "play_list_detail".
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("Road trip", picker.getStringExtra("play_list_detail"));
        // What the song picker does with two songs picked.
        List<Song> songs = ((SongListAdapter) tab(2, 6).getAdapter()).songs.subList(0, 2);
        get(PlaylistRepository.class).createPlaylistWithSongs("Road trip", new ArrayList<>(songs));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);

        list = tab(1, 1);
        View added = row(list, 0);
        assertNotNull(findText(added, "Road trip"));
        assertNotNull(findText(added, app.getResources().getQuantityString(R.plurals.number_of_songs, 2, 2)));

        // The row's menu button is clicked, and the tab is then expected to fall back to no rows
        // while the repository holds no playlists.
        added.findViewById(R.id.item_menu).performClick();
        tab(1, 0);
        assertEquals(0, get(PlaylistRepository.class).playlistCount());
    }
}
