/*
 * Runs MainActivity over the sample library inserted into the media-store provider, with the
 * playback service bound in process so the main screen's browser connects. Tests take repositories
 * and view models from KoinHolder.application through get, and open detail fragments with an id
 * argument. They then wait with idleUntil until adapters hold the expected rows before checking
 * titles, icons and the duration subtitle. The provider, library and service are set up before the
 * activity is built, and tearDown clears the global so nothing carries into the next test.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static app.ui.Screens.findText;
import static app.ui.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.common.DurationFormatter;
import app.music.model.Album;
import app.music.model.Artist;
import app.music.model.Folder;
import app.music.model.Song;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import app.playlist.ArtistRepository;
import app.playlist.PlaylistRepository;
import app.playlist.SearchRepository;
import app.viewmodel.coroutines.FavoriteViewModel;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
import global.KoinHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntSupplier;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.FormatUtil;

/** The detail screens and the search, opened from the main screen over the sample library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class DetailScreensTest {
    private MainActivity activity;
    // Never read, but held as a field so the service outlives setUp while the activity stays bound
    // to it.
    private PlaybackService service;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The titles, albums and folders asserted below are expected to come from this library.
        SampleLibrary.insert(app.getContentResolver(), "/sdcard");
        // The main screen's media browser reaches the playback service.
        service = InProcessSessions.bindPlaybackService(app);
        // Built after the bind, so the browser finds the service. setup takes the activity through
        // create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Class<T> type) {
        // Returns whatever KoinHolder.application resolves for type; the cast is unchecked, so a
        // mismatch shows up only where the caller uses the result.
        return (T) KoinHolder.application.a.b.b(ub.n_2.a(type), null, null);
    }

    // Puts id under key in the arguments and adds the fragment to the nav host under tag. It then
    // waits until the view exists, so callers can read its views and adapters.
    private <T extends Fragment> T open(T fragment, String tag, String key, long id) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putLong(key, id);
        FormatUtil.addFragment(activity, R.id.nav_host_fragment, fragment, tag, true, bundle);
        idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    // Keeps item order, so the result compares with assertEquals against an expected list.
    private static <T> List<Object> map(List<T> items, Function<T, Object> field) {
        List<Object> values = new ArrayList<>();
        items.forEach(item -> values.add(field.apply(item)));
        return values;
    }

    private static List<Object> titles(List<Song> songs) {
        return map(songs, Song::getTitle);
    }

    @Test
    public void anArtistItsAlbumAndAFolderShowTheirItems() throws InterruptedException {
        Artist ana = get(ArtistRepository.class).search("Ana", 1).get(0);
        ArtistDetailFragment artist = open(new ArtistDetailFragment(), "artist_detail", "artist_key", ana.id);
        // The artist has two albums, which come in the order the next line asserts.
        idleUntil(() -> artist.albumAdapter.albums.size() == 2);
        assertEquals(Arrays.asList("Daylight", "Night Songs"), map(artist.albumAdapter.albums, (Album a) -> a.title));
        // The favorite button adds the artist to the favorites, and a second tap takes it out: the icon follows.
        ArrayList<View> favorite = new ArrayList<>();
        artist.requireView().findViewsWithText(favorite, "Favorite", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Checks the icon by the resource id its drawable was created from, not by pixels.
        IntSupplier icon = () -> shadowOf(((ImageButton) favorite.get(0)).getDrawable()).getCreatedFromResId();
        favorite.get(0).performClick();
        // The view model changes as soon as the click happens; the icon follows only after idling.
        assertTrue(get(FavoriteViewModel.class).isFavorite(ana.id));
        idleUntil(() -> icon.getAsInt() == R.drawable.ic_favorite);
        favorite.get(0).performClick();
        assertFalse(get(FavoriteViewModel.class).isFavorite(ana.id));
        idleUntil(() -> icon.getAsInt() == R.drawable.ic_no_favorite);

        // A tap on the album's row opens its songs.
        // The list takes no tap within 500 ms of the last one, and the test clock starts near 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView albums = artist.requireView().findViewById(R.id.list);
        // Measured and laid out by hand so view holders exist; without a layout,
        // findViewHolderForAdapterPosition returns null.
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 1080, 1920);
        // Position 1 is Night Songs, the second album in the list above.
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("album_detail_fragment") != null);
        PlaylistDetailFragment album = (PlaylistDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("album_detail_fragment");
        idleUntil(() -> album.getView() != null && album.songAdapter.songs.size() == 2);
        assertEquals(Arrays.asList("Blue Hour", "Late Train"), titles(album.songAdapter.songs));
        // Data binding applies the subtitle lazily, so pending bindings run before it is read;
        // 06:26 is the combined length of the album's two songs.
        album.binding.executePendingBindings();
        assertEquals("06:26", album.binding.subtitleView.getText().toString());

        Song harbor = get(SearchRepository.class).search("Harbor", 1).get(0);
        // The folder screen is keyed by a song id, here Harbor's, and lists that folder's songs.
        SongsFragment folder = open(new SongsFragment(), "folder_key", "folder_key", harbor.id);
        idleUntil(() -> folder.songAdapter.songs.size() == 2);
        assertEquals(Arrays.asList("Harbor", "Tide"), titles(folder.songAdapter.songs));
    }

    @Test
    public void searchFindsASongAnAlbumAndAnArtist() throws InterruptedException {
        activity.search(null);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("song_detail_fragment") != null);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("song_detail_fragment");
        idleUntil(() -> search.getView() != null);
        ((EditText) search.requireView().findViewById(R.id.search_src_text)).setText("Coast");
        idleUntil(() -> !search.searchAdapter.artistAdapter.artists.isEmpty() || !search.searchAdapter.albumAdapter.albums.isEmpty());
        assertEquals(Collections.singletonList("Coastline"), map(search.searchAdapter.albumAdapter.albums, (Album a) -> a.title));

        ((EditText) search.requireView().findViewById(R.id.search_src_text)).setText("Ben");
        idleUntil(() -> !search.searchAdapter.artistAdapter.artists.isEmpty());
        assertEquals(Collections.singletonList("Ben Ode"), map(search.searchAdapter.artistAdapter.artists, (Artist a) -> a.name));
        // The artists section shows, with its count, once its rows are bound.
        String oneArtist = activity.getResources().getQuantityString(R.plurals.number_of_artists, 1, 1);
        idleUntil(() -> findText(search.requireView(), oneArtist) != null);
        // An extra second lets posted visibility updates run before the header's parent is
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, ((View) findText(search.requireView(), oneArtist).getParent()).getVisibility());

        ((EditText) search.requireView().findViewById(R.id.search_src_text)).setText("Tide");
        // Also waits for the album list to empty, so results from the earlier query are gone
        // before asserting.
        idleUntil(() -> search.searchAdapter.songAdapter.songs.size() == 1 && search.searchAdapter.albumAdapter.albums.isEmpty());
        assertEquals(Collections.singletonList("Tide"), titles(search.searchAdapter.songAdapter.songs));
    }

    @Test
    public void aPlaylistShowsItsTotalTimeAndIsRemovedOnceEmpty() throws InterruptedException {
        PlaylistRepository playlists = get(PlaylistRepository.class);
        // The first two hits of a search for "a", limited to ten; their durations set the expected
        // subtitle.
        List<Song> night = get(SearchRepository.class).search("a", 10).subList(0, 2);
        long full = playlists.createPlaylistWithSongs("Two songs", night);
        PlaylistDetailFragment detail = open(new PlaylistDetailFragment(), "play_list_detail", "play_list_detail", full);
        idleUntil(() -> detail.songAdapter.songs.size() == 2);
        detail.binding.executePendingBindings();
        // The expected text is the sum of both durations, run through the same formatter the
        // screen uses.
        assertEquals(DurationFormatter.formatter.format(night.get(0).getDuration() + night.get(1).getDuration()),
                detail.binding.subtitleView.getText().toString());

        // Opening an empty playlist's detail screen removes the playlist and then the screen
        // itself.
        long empty = playlists.createPlaylistWithSongs("Empty", Collections.emptyList());
        Bundle bundle = new Bundle();
        bundle.putLong("play_list_detail", empty);
        FormatUtil.addFragment(activity, R.id.nav_host_fragment, new PlaylistDetailFragment(), "empty", true, bundle);
        // Waits until the empty playlist is gone from the repository and its fragment from the
        // manager; the full playlist must remain.
        idleUntil(() -> !map(playlists.getAllPlaylists(), (Folder f) -> f.id).contains(empty)
                && activity.getSupportFragmentManager().findFragmentByTag("empty") == null);
        assertTrue(map(playlists.getAllPlaylists(), (Folder f) -> f.id).contains(full));
    }
}
