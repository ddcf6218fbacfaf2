package app.media;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.r_2;

import app.music.model.PlaybackQueue;

/**
 * Read-only view of a media controller connection and the state it publishes.
 */
public interface MediaControllerSource {
    MediaControllerCompat getMediaController();

    r_2<MediaMetadataCompat> getMetadata();

    r_2<PlaybackQueue> getNowPlaying();

    r_2<PlaybackStateCompat> getPlaybackState();

    r_2<Boolean> getConnected();

    /**
     * MediaBrowserConnection returns null here until it has connected.
     */
    MediaControllerCompat.f_2 getTransportControls();
}
