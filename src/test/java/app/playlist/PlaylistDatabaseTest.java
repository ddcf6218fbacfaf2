/*
 * Checks PlaylistDatabase end to end. A created playlist reads back with its name, song count,
 * cover and songs in insertion order. Inserting songs raises the count, and deleting a playlist
 * removes only its own songs.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.music.model.Folder;
import app.music.model.Song;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistDatabaseTest {
    /**
     * Each test starts with an empty database, because JUnit makes a new instance per test and
     * Robolectric gives each test fresh app storage; the count assertions rely on this.
     */
    private final PlaylistDatabase database = new PlaylistDatabase(ApplicationProvider.getApplicationContext());

    /**
     * The duration is the id in seconds, so id 12 gives 12000, and a song's duration shows which
     * row was read.
     */
    private static Song song(long id, String title, long albumId) {
        Song song = new Song();
        song.id = id;
        song.setTitle(title);
        song.setAlbumId(albumId);
        song.setDuration(1000 * (int) id);
        return song;
    }

    @Test
    public void createdPlaylistIsReadBackWithItsSongsAndCount() {
        long id = database.createPlaylist("Road trip", Arrays.asList(song(11, "One", 5), song(12, "Two", 5), song(13, "Three", 6)));

        assertTrue(database.existsByName("Road trip"));
        // Names match exactly: a prefix does not count.
        assertFalse(database.existsByName("Road"));
        Folder playlist = database.getPlaylist(id);
        assertEquals("Road trip", playlist.name);
        assertEquals(3, playlist.songCount); // song_count, kept by the insert trigger
        assertEquals(5, playlist.coverId); // cover_id: the album of one of its songs
        List<Song> songs = database.getSongs(id);
        assertEquals(3, songs.size());
        assertEquals("Two", songs.get(1).getTitle());
        assertEquals(12000, songs.get(1).getDuration());
        assertEquals(id, songs.get(1).getPlaylist());

        database.insertSongs(id, Arrays.asList(song(14, "Four", 7)));
        assertEquals(4, database.getPlaylist(id).songCount);
        assertEquals(1, database.getAllPlaylists().size());
    }

    @Test
    public void deletedPlaylistTakesItsSongsAlongAndANewOneKeepsItsOwn() {
        long gone = database.createPlaylist("Gone", Arrays.asList(song(21, "A", 1), song(22, "B", 2)));
        // Kept shares song 21 with Gone, so the checks below show that the delete removed only
        // Gone's rows.
        long kept = database.createPlaylist("Kept", Arrays.asList(song(21, "A", 1)));

        assertEquals(1, database.deletePlaylist(gone));

        assertEquals(0, database.getSongs(gone).size());
        // A missing playlist reads back as an empty Folder, not null.
        assertEquals(new Folder(), database.getPlaylist(gone));
        assertEquals(1, database.getSongs(kept).size());
        assertEquals(1, database.getPlaylistCount());

        long added = database.createPlaylist("Added", Arrays.asList(song(23, "C", 3), song(24, "D", 3)));
        assertEquals(2, database.getSongs(added).size());
        assertEquals(1, database.getSongs(kept).size());
        assertEquals("Kept", database.getPlaylist(kept).name);
    }
}
