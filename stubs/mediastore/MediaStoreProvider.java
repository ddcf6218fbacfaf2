package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;

/** Stand-in for the device's media store: audio rows in SQLite, albums and artists grouped from them, files opened from their path, a row's type its MIME type. */
public class MediaStoreProvider extends ContentProvider {
    private static final String ALBUMS = "(SELECT album_id AS _id, album, artist, artist_id, COUNT(*) AS numsongs,"
            + " MIN(year) AS minyear FROM audio GROUP BY album_id)";
    private static final String ARTISTS = "(SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
            + " COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id)";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only these five audio paths are served, and any other uri makes query throw, while the
        // device's media store also serves genres, playlists and other kinds of media.
        MATCHER.addURI("media", "*/audio/media", 1);
        MATCHER.addURI("media", "*/audio/media/#", 2);
        MATCHER.addURI("media", "*/audio/albums", 3);
        MATCHER.addURI("media", "*/audio/artists", 4);
        MATCHER.addURI("media", "*/audio/artists/#/albums", 5);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives in memory, so every row is gone when the process ends, while the
        // device's media store keeps its rows across restarts.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT,"
                + " artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER, track INTEGER, year INTEGER,"
                + " date_added INTEGER, mime_type TEXT, is_music INTEGER DEFAULT 1)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case 1:
                table = "audio";
                break;
            case 2:
                table = "audio";
                selection = DatabaseUtils.concatenateWhere("_id = ?", selection);
                args = withArg(uri.getLastPathSegment(), args);
                break;
            case 3:
                table = ALBUMS;
                break;
            case 4:
                table = ARTISTS;
                break;
            case 5:
                table = ALBUMS;
                selection = DatabaseUtils.concatenateWhere("_id IN (SELECT album_id FROM audio WHERE artist_id = ?)", selection);
                args = withArg(uri.getPathSegments().get(3), args);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table);
        return builder.query(db, projection, selection, args, null, null, sortOrder);
    }

    /** The argument of the uri's id, ahead of the caller's. */
    private static String[] withArg(String arg, String[] args) {
        return args == null ? new String[]{arg} : DatabaseUtils.appendSelectionArgs(new String[]{arg}, args);
    }

    /** Album and artist ids are given by name, as the media store does, when the row has none. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values = new ContentValues(values);
        if (!values.containsKey("album_id")) values.put("album_id", groupId("album_id", "album", values.getAsString("album")));
        if (!values.containsKey("artist_id")) values.put("artist_id", groupId("artist_id", "artist", values.getAsString("artist")));
        if (!values.containsKey("date_added")) values.put("date_added", System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    private long groupId(String idColumn, String nameColumn, String name) {
        return DatabaseUtils.longForQuery(db, "SELECT COALESCE((SELECT " + idColumn + " FROM audio WHERE " + nameColumn
                + " = ? LIMIT 1), (SELECT COALESCE(MAX(" + idColumn + "), 0) + 1 FROM audio))", new String[]{String.valueOf(name)});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (MATCHER.match(uri) == 2) {
            selection = DatabaseUtils.concatenateWhere("_id = ?", selection);
            args = withArg(uri.getLastPathSegment(), args);
        }
        return db.delete("audio", selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // No row is ever changed and 0 is always returned here, while the media store writes the
        // values to the rows that the uri and selection match.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        if (MATCHER.match(uri) != 2) return null;
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
