/*
 * Describes a media session connection, implemented by MediaBrowserConnection: the current
 * controller and its transport controls, which that class leaves null until connected, plus
 * LiveData for the connection flag, playback state, metadata and queue.
 */
package app.media;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import app.music.model.PlaybackQueue;

public interface MediaControllerSource {
    MediaControllerCompat getMediaController();

    MutableLiveData<MediaMetadataCompat> getMetadata();

    MutableLiveData<PlaybackQueue> getNowPlaying();

    MutableLiveData<PlaybackStateCompat> getPlaybackState();

    MutableLiveData<Boolean> getConnected();

    MediaControllerCompat.TransportControls getTransportControls();
}
