package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.r_2;

import app.music.model.PlaybackQueue;

import java.util.List;

import util.AdsUtils;

/**
 * Connects to a media browser service during construction and republishes connection state,
 * metadata, playback state and queue through its fields.
 */
public final class MediaBrowserConnection implements MediaControllerSource {

    public MediaControllerCompat mediaController;

    public final r_2<Boolean> connected;
    public final r_2<PlaybackStateCompat> playbackState;
    public final r_2<MediaMetadataCompat> metadata;
    public final r_2<PlaybackQueue> nowPlaying;
    public final ConnectionCallback connectionCallback;
    public final MediaBrowserCompat mediaBrowser;

    public MediaBrowserConnection(Context context, ComponentName component) {
        connected = new r_2<>();
        playbackState = new r_2<>();
        metadata = new r_2<>();
        nowPlaying = new r_2<>();
        // Created before the browser because the browser constructor takes it.
        connectionCallback = new ConnectionCallback(context);
        MediaBrowserCompat browser = new MediaBrowserCompat(context, component, connectionCallback, null);
        // connect through the framework browser held by the compat implementation
        ((MediaBrowser) ((MediaBrowserCompat.d_2) browser.a).b).connect();
        mediaBrowser = browser;
    }

    @Override
    public MediaControllerCompat.f_2 getTransportControls() {
        MediaControllerCompat controller = this.mediaController;
        // Null until the connection callback has created the controller.
        return controller != null ? controller.h() : null;
    }

    @Override
    public r_2<Boolean> getConnected() {
        return connected;
    }

    @Override
    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    @Override
    public r_2<MediaMetadataCompat> getMetadata() {
        return metadata;
    }

    @Override
    public r_2<PlaybackQueue> getNowPlaying() {
        return nowPlaying;
    }

    @Override
    public r_2<PlaybackStateCompat> getPlaybackState() {
        return playbackState;
    }

    public final class ConnectionCallback extends MediaBrowserCompat.b_2 {

        public final Context context;

        @Override
        public void a() {
            MediaBrowserConnection connection = MediaBrowserConnection.this;
            MediaControllerCompat controller = new MediaControllerCompat(context, connection.mediaBrowser.a());
            MediaControllerCompat.a_2 controllerCallback = new ControllerCallback();
            // The callback handler uses the constructing thread's Looper, so that thread must have
            // one.
            Handler handler = new Handler();
            (controllerCallback.b = controllerCallback.new a_3(handler.getLooper())).a = true;
            ((MediaControllerCompat.MediaControllerImplApi21) controller.a).c(controllerCallback, handler);
            controller.b.add(controllerCallback);
            // Stored before connected becomes TRUE, so observers reacting to that value find a
            // controller.
            connection.mediaController = controller;
            MediaBrowserConnection.this.connected.k(Boolean.TRUE);
        }

        @Override
        public void b() {
            MediaBrowserConnection.this.connected.k(Boolean.FALSE);
        }

        @Override
        public void c() {
            MediaBrowserConnection.this.connected.k(Boolean.FALSE);
        }

        public ConnectionCallback(Context context) {
            this.context = context;
        }
    }

    public final class ControllerCallback extends MediaControllerCompat.a_2 {

        @Override
        public void a(MediaMetadataCompat metadata) {
            // Null metadata is dropped instead of forwarded.
            if (metadata != null) {
                MediaBrowserConnection.this.metadata.k(metadata);
            }
        }

        @Override
        public void b(PlaybackStateCompat state) {
            // Null state is replaced by EMPTY_STATE, so this path never passes null on.
            MediaBrowserConnection.this.playbackState.k(state == null ? PlaybackDefaults.EMPTY_STATE : state);
        }

        @Override
        public void c(List<MediaSessionCompat.QueueItem> queue) {
            MediaBrowserConnection connection = MediaBrowserConnection.this;
            MediaControllerCompat controller = connection.mediaController;
            // The queue argument is unused; queue, title and current item are all read from the
            // controller.
            if (controller != null) {
                r_2<PlaybackQueue> nowPlaying = connection.nowPlaying;
                CharSequence title = controller.e();
                String name;
                if (title != null) {
                    name = title.toString();
                } else {
                    name = null;
                }
                // A missing title becomes an empty string.
                if (name == null) {
                    name = "";
                }
                long[] queueIds = AdsUtils.toQueueIdArrayFromItems(controller.d());
                MediaMetadataCompat currentMetadata = controller.b();
                String mediaId;
                long currentId;
                // The current item is MEDIA_ID read as a decimal long, or 0 when the metadata or
                // the ID is missing.
                if (currentMetadata != null && (mediaId = currentMetadata.b("android.media.metadata.MEDIA_ID")) != null) {
                    currentId = Long.parseLong(mediaId);
                } else {
                    currentId = 0L;
                }
                nowPlaying.k(new PlaybackQueue(name, queueIds, currentId));
            }
        }

        @Override
        public void d() {
            // Handled the same as the c() path: connected becomes FALSE.
            MediaBrowserConnection.this.connectionCallback.c();
        }
    }
}
