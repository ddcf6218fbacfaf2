/*
 * Checks the library's view models as resolved from a container built per test over the sample
 * library in the in-test media store. setUp registers the provider, inserts the sample rows under
 * "/sdcard" and loads the modules. Each test then resolves a view model through get, starts a
 * load, and waits with next or idleUntil for its LiveData to change before comparing titles,
 * counts and paths. Preferences changed mid-test set the sort order that the following load uses.
 */
package app.viewmodel;

import static app.ui.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;
import app.common.PlaybackSettings;
import app.common.ThemePreferences;
import app.music.model.Album;
import app.music.model.Artist;
import app.music.model.MediaItem;
import app.music.model.Playlist;
import app.music.model.SearchData;
import app.music.model.Song;
import app.viewmodel.coroutines.AlbumViewModel;
import app.viewmodel.coroutines.ArtistViewModel;
import app.viewmodel.coroutines.FavoriteViewModel;
import app.viewmodel.coroutines.FolderViewModel;
import app.viewmodel.coroutines.SearchViewModel;
import app.viewmodel.coroutines.SongViewModel;
import core.CoreModule;
import database.DatabaseModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import koin.KoinApplication;
import kotlinx.coroutines.Job;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import playlist.PlaylistModule;
import services.SongsSource;

/** The library's view models as the screens get them from the container, over the sample library in the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryViewModelsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own container, and
     * singletons from one test never reach the next.
     */
    private final KoinApplication koin = new KoinApplication(null);

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), "/sdcard");
        yd.a_2 contextModule = new yd.a_2(false);
        // Every request for Context in the container returns this application, so the view models
        // read the same content resolver the sample rows were inserted through.
        CoreModule.declare(contextModule, Context.class, (scope, parameters) -> app);
        koin.a(Arrays.asList(contextModule, SongsSource.songsModule, DatabaseModule.databaseModule,
                PlaylistModule.playlistModule, viewmodel.ViewModelModule.viewModelModule, CoreModule.coreModule));
    }

    private <T> T get(Class<T> type) {
        // Resolves type from the container started in setUp. The assertSame in the first test
        // shows that ThemePreferences and PlaybackSettings resolve to one object.
        return CoreModule.get(koin.a.b, type);
    }

    /** The data's next value after load starts. */
    private static <T> T next(LiveData<T> data, Runnable load) throws InterruptedException {
        // before is read before load runs, and the wait compares by reference. A load that posts
        // an equal but new list still ends the wait; a load that posts nothing fails after about
        // two seconds in idleUntil.
        T before = data.getValue();
        load.run();
        idleUntil(() -> data.getValue() != before);
        return data.getValue();
    }

    /**
     * Projects each item through field into a fresh list, so assertions compare plain values with
     * Arrays.asList. Because elements are boxed Objects, types must match exactly, hence 2L for
     * longs and 2 for ints in the expected lists.
     */
    private static <T> List<Object> map(List<T> items, Function<T, Object> field) {
        List<Object> values = new ArrayList<>();
        items.forEach(item -> values.add(field.apply(item)));
        return values;
    }

    @Test
    public void allSongsComeInTheStoredSortOrder() throws InterruptedException {
        SongViewModel songs = get(SongViewModel.class);
        // With the default order, all five sample titles come back alphabetically.
        assertEquals(Arrays.asList("Blue Hour", "Harbor", "Late Train", "Open Road", "Tide"),
                map(next(songs.getSongs(), songs::update), s -> s.getTitle()));

        get(ThemePreferences.class).setSongSortOrder("date_added DESC");
        // refresh after setting "date_added DESC" puts the newest rows first. Only the first three
        // are compared, and the newest one's full path is checked.
        List<Song> latest = next(songs.getSongs(), songs::refresh);
        assertEquals(Arrays.asList("Open Road", "Late Train", "Tide"), map(latest, s -> s.getTitle()).subList(0, 3));
        assertEquals("/sdcard/Download/Open Road.mp3", latest.get(0).getPath());
        // Both preference types resolve to one instance, so a setting made through one is seen
        // through the other.
        assertSame(get(ThemePreferences.class), get(PlaybackSettings.class));
    }

    @Test
    public void albumsAndArtistsAreGroupedWithTheirCounts() throws InterruptedException {
        AlbumViewModel albums = get(AlbumViewModel.class);
        // Albums come sorted by title, with counts and years in the same order. all.get(2) is
        // Night Songs, whose two songs are then loaded.
        List<Album> all = next(albums.getAlbums(), albums::update);
        assertEquals(Arrays.asList("Coastline", "Daylight", "Night Songs"), map(all, a -> a.title));
        assertEquals(Arrays.asList(2, 1, 2), map(all, a -> a.songCount));
        assertEquals(Arrays.asList(2021L, 2022L, 2019L), map(all, a -> a.year));
        assertEquals(Arrays.asList("Blue Hour", "Late Train"),
                map(next(albums.getAlbumSongs(), () -> albums.getSongsByAlbum(all.get(2).id)), s -> s.getTitle()));

        get(ThemePreferences.class).setSortOrder("minyear DESC");
        // Sorting by "minyear DESC" puts Daylight first, since its 2022 is the largest of 2021,
        // 2022 and 2019.
        assertEquals("Daylight", next(albums.getAlbums(), albums::update).get(0).title);

        ArtistViewModel artists = get(ArtistViewModel.class);
        get(ThemePreferences.class).setArtistSortOrder("number_of_tracks");
        // With "number_of_tracks", the artist with fewer songs comes first: Ben Ode with 2, then
        // Ana Lima with 3. byTracks.get(1) is Ana Lima, whose two albums are listed.
        List<Artist> byTracks = next(artists.getArtists(), artists::artists);
        assertEquals(Arrays.asList("Ben Ode", "Ana Lima"), map(byTracks, a -> a.name));
        assertEquals(Arrays.asList(1L, 2L), map(byTracks, a -> a.albumCount));
        assertEquals(Arrays.asList(2, 3), map(byTracks, a -> a.songCount));
        assertEquals(Arrays.asList("Daylight", "Night Songs"),
                map(next(artists.getArtistAlbums(), () -> artists.getAlbums(byTracks.get(1).id)), a -> a.title));
    }

    @Test
    public void foldersGroupTheSongsByTheirDirectory() throws InterruptedException {
        FolderViewModel folders = get(FolderViewModel.class);
        LiveData<List<Playlist>> data = folders.getFolders();
        // getFolders starts its own load, so this waits only for a first non-null value, not for a
        // change.
        idleUntil(() -> data.getValue() != null);
        assertEquals(Arrays.asList("Coastline", "Download", "Night Songs"), map(data.getValue(), f -> f.name));
        // Folders are sorted by name, so index 0 is Coastline. Its path is its directory under
        // /sdcard, and its id selects its songs.
        Playlist coastline = data.getValue().get(0);
        assertEquals("/sdcard/Music/Coastline", coastline.path);
        assertEquals(Arrays.asList("Harbor", "Tide"),
                map(folders.getRepository().getSongsByFolders(new long[]{coastline.id}), s -> s.getTitle()));
    }

    @Test
    public void favoritesAreAddedListedAndRemoved() throws InterruptedException {
        FavoriteViewModel favorites = get(FavoriteViewModel.class);
        // getSong(3) is the song later listed as Harbor.
        Song song = get(SongViewModel.class).getSong(3);
        // Each add returns 1. The first item, of type Favorite and id -7440, is the one addSongs
        // fills with Harbor; the second is an artist.
        assertEquals(1, favorites.addFavorite(new MediaItem(-7440L, "Favorites", "", -7440L, 0, 0, "Favorite")));
        assertEquals(1, favorites.addFavorite(new MediaItem(2L, "Ben Ode", "Ben Ode", 1L, 0, 2, "Artist")));
        assertEquals(1, favorites.getRepository().addSongs(-7440L, Arrays.asList(song)));

        LiveData<List<MediaItem>> listed = favorites.getFavorites();
        idleUntil(() -> listed.getValue() != null);
        assertEquals(Arrays.asList("Favorites", "Ben Ode"), map(listed.getValue(), m -> m.title));
        // The Favorites entry counts the one song added through the repository.
        assertEquals(1, favorites.countSongFavorites(listed.getValue().get(0)));
        // songListFavorite starts its own load, so next needs no extra action.
        List<Song> harbor = next(favorites.songListFavorite(-7440L), () -> { });
        assertEquals("Harbor", harbor.get(0).getTitle());
        // A load that finds the same songs sets no new list (a binding reads the getter on every pass).
        LiveData<List<Song>> again = favorites.songListFavorite(-7440L);
        // Waits until the view model's job has no running children. Without this, the
        // same-instance check could pass before the second load had run at all.
        idleUntil(() -> !favorites.getCoroutineContext().get(Job.Key).getChildren().iterator().hasNext());
        assertSame(harbor, again.getValue());
        assertTrue(favorites.isFavorite(song.id) && favorites.isFavorite(2L));

        // Removing the artist id leaves the song favorite. Deleting -7440 then removes the list,
        // and with it the song's favorite status.
        favorites.removeFavorites(new long[]{2L});
        assertFalse(favorites.isFavorite(2L));
        assertTrue(favorites.isFavorite(song.id));
        favorites.deleteFavoritesByIds(new long[]{-7440L});
        assertFalse(favorites.isFavorite(song.id));
        assertEquals(0, next(favorites.getFavorites(), () -> { }).size());
    }

    @Test
    public void searchFindsSongsAlbumsAndArtists() throws InterruptedException {
        SearchViewModel search = get(SearchViewModel.class);
        search.search("o");
        // Requires both a posted result and a non-empty artist list before anything is read.
        idleUntil(() -> search.getSearchResults().getValue() != null && !search.getSearchData().artistList.isEmpty());
        SearchData found = search.getSearchResults().getValue();
        assertEquals(Arrays.asList("Blue Hour", "Harbor", "Open Road"), map(found.songList, s -> s.getTitle()));
        assertEquals(Arrays.asList("Coastline", "Night Songs"), map(found.albumList, a -> a.title));
        assertEquals(Arrays.asList("Ben Ode"), map(found.artistList, a -> a.name));
        // The direct repository search with a second argument of 2 gives two results, where the
        // view model's search listed three songs.
        assertEquals(2, search.getSongRepository().search("o", 2).size());
    }
}
