/*
 * Connects to a media browser service as soon as it is constructed and mirrors the resulting
 * session into LiveData. Once the connection succeeds, ConnectionCallback builds a
 * MediaControllerCompat from the session token and registers a ControllerCallback on it. That
 * callback posts metadata, playback state and a PlaybackQueue summary whenever the session reports
 * changes. The connected flag becomes TRUE on connect and FALSE on suspension, failure or session
 * destruction. Until onConnected runs, mediaController and the transport controls are null, so
 * callers must check them before sending commands.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import app.music.model.PlaybackQueue;

import java.util.List;

import util.AdsUtilsKt;

public final class MediaBrowserConnection implements MediaControllerSource {

    /**
     * Assigned only in onConnected and never reset by the other callbacks, so after a suspension
     * it still holds the controller from the last connection.
     */
    public MediaControllerCompat mediaController;

    /**
     * All four values are updated with postValue, so they may be set from any thread and reach
     * observers on the main thread; each has no value until its first post.
     */
    public final MutableLiveData<Boolean> connected;
    public final MutableLiveData<PlaybackStateCompat> playbackState;
    public final MutableLiveData<MediaMetadataCompat> metadata;
    public final MutableLiveData<PlaybackQueue> nowPlaying;
    public final ConnectionCallback connectionCallback;
    public final MediaBrowserCompat mediaBrowser;

    public MediaBrowserConnection(Context context, ComponentName component) {
        connected = new MutableLiveData<>();
        playbackState = new MutableLiveData<>();
        metadata = new MutableLiveData<>();
        nowPlaying = new MutableLiveData<>();
        // The callback is created first because the browser constructor takes it; its onConnected
        // later reads mediaBrowser, which is assigned right after connect() returns.
        connectionCallback = new ConnectionCallback(context);
        // The null root-hints argument sends no extra Bundle to the service.
        MediaBrowserCompat browser = new MediaBrowserCompat(context, component, connectionCallback, null);
        browser.connect();
        mediaBrowser = browser;
    }

    @Override
    public MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat controller = this.mediaController;
        // Returns null before the first onConnected, so a play or skip command needs a null check.
        return controller != null ? controller.getTransportControls() : null;
    }

    @Override
    public MutableLiveData<Boolean> getConnected() {
        return connected;
    }

    @Override
    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    @Override
    public MutableLiveData<MediaMetadataCompat> getMetadata() {
        return metadata;
    }

    @Override
    public MutableLiveData<PlaybackQueue> getNowPlaying() {
        return nowPlaying;
    }

    @Override
    public MutableLiveData<PlaybackStateCompat> getPlaybackState() {
        return playbackState;
    }

    public final class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {

        public final Context context;

        @Override
        public void onConnected() {
            MediaBrowserConnection connection = MediaBrowserConnection.this;
            // The session token is only available once the browser is connected, which is why the
            // controller is built here and not in the outer constructor.
            MediaControllerCompat controller = new MediaControllerCompat(context, connection.mediaBrowser.getSessionToken());
            MediaControllerCompat.Callback controllerCallback = new ControllerCallback();
            // The callback is registered and the controller published before connected turns TRUE,
            // so observers that react to TRUE find a controller in place.
            controller.registerCallback(controllerCallback);
            connection.mediaController = controller;
            MediaBrowserConnection.this.connected.postValue(Boolean.TRUE);
        }

        @Override
        public void onConnectionSuspended() {
            // Suspension posts FALSE but keeps mediaController, and with it the registered
            // callback.
            MediaBrowserConnection.this.connected.postValue(Boolean.FALSE);
        }

        @Override
        public void onConnectionFailed() {
            MediaBrowserConnection.this.connected.postValue(Boolean.FALSE);
        }

        public ConnectionCallback(Context context) {
            this.context = context;
        }
    }

    public final class ControllerCallback extends MediaControllerCompat.Callback {

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // A null metadata update is dropped, so observers keep the last known track instead of
            // receiving null.
            if (metadata != null) {
                MediaBrowserConnection.this.metadata.postValue(metadata);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Unlike metadata, a null state is replaced by EMPTY_STATE (STATE_NONE at position 0),
            // so observers always receive a non-null state.
            MediaBrowserConnection.this.playbackState.postValue(state == null ? PlaybackDefaults.EMPTY_STATE : state);
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            MediaBrowserConnection connection = MediaBrowserConnection.this;
            MediaControllerCompat controller = connection.mediaController;
            // The title, the queue and the current metadata are all read from the controller; if
            // no controller exists yet, nothing is posted.
            if (controller != null) {
                MutableLiveData<PlaybackQueue> nowPlaying = connection.nowPlaying;
                CharSequence title = controller.getQueueTitle();
                String name;
                if (title != null) {
                    name = title.toString();
                } else {
                    name = null;
                }
                // A missing queue title becomes an empty string, so PlaybackQueue always gets a
                // non-null name.
                if (name == null) {
                    name = "";
                }
                long[] queueIds = AdsUtilsKt.queueItemIds(controller.getQueue());
                MediaMetadataCompat currentMetadata = controller.getMetadata();
                String mediaId;
                long currentId;
                // The current item is MEDIA_ID read as a decimal long, or 0 when the metadata or
                // the ID is missing; the service marks "no song" with an empty ID.
                if (currentMetadata != null && (mediaId = currentMetadata.getString("android.media.metadata.MEDIA_ID")) != null && !mediaId.isEmpty()) {
                    // For example, "42" gives 42, while a non-numeric ID makes parseLong throw out
                    // of this callback.
                    currentId = Long.parseLong(mediaId);
                } else {
                    currentId = 0L;
                }
                // For example, with title "Favorites" and current MEDIA_ID "7", the posted queue
                // carries "Favorites", the array from queueItemIds, and 7.
                nowPlaying.postValue(new PlaybackQueue(name, queueIds, currentId));
            }
        }

        @Override
        public void onSessionDestroyed() {
            // Handled the same as the onConnectionFailed() path: connected becomes FALSE.
            MediaBrowserConnection.this.connectionCallback.onConnectionFailed();
        }
    }
}
