package mediastore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

/** Stand-in data: a small music library for the media-store stand-in (five songs, three albums, two artists, three folders). */
public final class SampleLibrary {
    private static final Object[][] SONGS = {
        // title, artist, album, duration ms, track, year, path under the root, date added
        {"Blue Hour", "Ana Lima", "Night Songs", 185000, 1, 2019, "Music/Night Songs/01 Blue Hour.mp3", 1000},
        {"Late Train", "Ana Lima", "Night Songs", 201000, 2, 2019, "Music/Night Songs/02 Late Train.mp3", 1003},
        {"Harbor", "Ben Ode", "Coastline", 240000, 1, 2021, "Music/Coastline/Harbor.mp3", 1001},
        {"Tide", "Ben Ode", "Coastline", 150000, 2, 2021, "Music/Coastline/Tide.mp3", 1002},
        {"Open Road", "Ana Lima", "Daylight", 199000, 1, 2022, "Download/Open Road.mp3", 1004},
    };

    private SampleLibrary() {
    }

    /** Inserts the songs, their files taken to lie under root. */
    public static void insert(ContentResolver resolver, String root) {
        for (Object[] song : SONGS) {
            ContentValues values = new ContentValues();
            values.put("title", (String) song[0]);
            values.put("artist", (String) song[1]);
            values.put("album", (String) song[2]);
            values.put("duration", (Integer) song[3]);
            values.put("track", (Integer) song[4]);
            values.put("year", (Integer) song[5]);
            values.put("_data", root + "/" + song[6]);
            values.put("date_added", (Integer) song[7]);
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
    }
}
