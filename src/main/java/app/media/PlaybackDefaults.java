/*
 * Supplies EMPTY_STATE, the playback state that MediaBrowserConnection posts when the session
 * reports a null state.
 */
package app.media;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

public final class PlaybackDefaults {
    public static final PlaybackStateCompat EMPTY_STATE;

    static {
        ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        // The update time is read once, when the class loads, so every use of EMPTY_STATE carries
        // that same timestamp.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EMPTY_STATE = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0F, elapsedRealtime).build();
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        metadataBuilder.putString("android.media.metadata.MEDIA_ID", "");
        metadataBuilder.putLong("android.media.metadata.DURATION", 0L);
        metadataBuilder.build();
    }
}
