package app.media;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

public final class PlaybackDefaults {
    public static final PlaybackStateCompat EMPTY_STATE;

    static {
        ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // State 0 with zero positions, speed and actions, no error, no active queue item (-1),
        // stamped with the elapsed time at class load.
        EMPTY_STATE = new PlaybackStateCompat(0, 0L, 0L, 0.0F, 0L, 0, null, elapsedRealtime, customActions, -1L, null);
        MediaMetadataCompat.b_2 metadataBuilder = new MediaMetadataCompat.b_2();
        metadataBuilder.d("android.media.metadata.MEDIA_ID", "");
        metadataBuilder.c("android.media.metadata.DURATION", 0L);
        metadataBuilder.a();
    }
}
