/*
 * Runs the media browser service around the shared player. On creation it takes the
 * PlayerController and SearchRepository from KoinHolder, installs MediaSessionCallback on the
 * player's session, makes the session active and publishes its token to browser clients. A
 * controller callback on that same session watches the playback state, so the noisy receiver is
 * registered only while the state is playing and is unregistered otherwise. Browse requests get
 * one root whose children are every library song as a media item. On destruction the receiver is
 * dropped before the player stops its engine and releases the session.
 */
package app.player;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import app.media.AudioNoisyReceiver;
import app.music.model.Song;
import app.playlist.SearchRepository;

import global.KoinHolder;

import java.util.ArrayList;
import java.util.List;

import ub.n_2;

/**
 * The playback service: publishes the player's media session with MediaSessionCallback installed,
 * answers browse requests with the library's songs and keeps the noisy receiver registered while
 * playing.
 */
public final class PlaybackService extends MediaBrowserServiceCompat {
    public static final String ROOT_ID = "root";

    public PlayerController player;
    public SearchRepository songs;
    public MediaSessionCallback callback;
    public AudioNoisyReceiver noisyReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // The player must exist before anything else here, since the session, its token and the
        // focus manager are all read from it.
        player = (PlayerController) KoinHolder.application.a.b.b(n_2.a(PlayerController.class), null, null);
        songs = (SearchRepository) KoinHolder.application.a.b.b(n_2.a(SearchRepository.class), null, null);
        MediaSessionCompat session = player.getMediaSession();
        // The player's own focus manager, so that its stop gives up the focus the callback asked for.
        callback = new MediaSessionCallback(session, player, player.audioFocus, songs);
        // The callback goes on before the session is made active and its token published, so no
        // client command reaches the session without it.
        session.setCallback(callback);
        player.setActive(true);
        setSessionToken(session.getSessionToken());
        // Built before the controller callback below is registered, because that callback calls
        // listenForNoise, which reads this receiver.
        noisyReceiver = new AudioNoisyReceiver(this, session.getSessionToken());
        session.getController().registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                listenForNoise(state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING);
            }
        });
    }

    public void listenForNoise(boolean listen) {
        // The registered flag keeps the calls paired: Android throws on unregistering a receiver
        // that isn't registered, and a second register is skipped.
        if (listen && !noisyReceiver.registered) {
            registerReceiver(noisyReceiver, noisyReceiver.filter);
        } else if (!listen && noisyReceiver.registered) {
            unregisterReceiver(noisyReceiver);
        }
        noisyReceiver.registered = listen;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root, with no extras and no check of its package or uid.
        return new BrowserRoot(ROOT_ID, null);
    }

    /**
     * The root holds the library's songs; nothing else has children.
     */
    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Any parent other than the root gets an empty list, and sendResult is reached on every
        // path.
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        if (ROOT_ID.equals(parentId)) {
            for (Song song : songs.getAllSongs()) {
                items.add(song.toMediaItem());
            }
        }
        result.sendResult(items);
    }

    @Override
    public void onDestroy() {
        // The receiver goes first, while the service can still unregister it; release then stops
        // the engine and frees the session.
        listenForNoise(false);
        player.release();
        super.onDestroy();
    }
}
