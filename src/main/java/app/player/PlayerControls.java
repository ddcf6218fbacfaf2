/*
 * Player contract implemented by ExoPlayerController: transport, seeking, a source given as a Uri
 * or a file path, and ready, ended and error listeners.
 */
package app.player;

import android.net.Uri;

import kb.k_2;

import tb.l_2;
import tb.p_2;

public interface PlayerControls {
    void pause();
    void play();

    void stop();
    boolean isPlaying();

    void seekAndPrepare(Long positionMs);
    void seekTo(long positionMs);

    void setOnEndedListener(l_2<? super PlayerControls, k_2> listener);
    void setOnReadyListener(l_2<? super PlayerControls, k_2> listener);
    void setOnErrorListener(p_2<? super PlayerControls, ? super Throwable, k_2> listener);
    boolean setSource(Uri uri, String path);

    final class PlayerControlsDefaults {
        // Replaces the arguments whose bits are set in mask with their default (null)
        public static boolean setSource(PlayerControls controls, Uri uri, String path, int mask, Object unused) {
            if ((mask & 1) != 0) {
                uri = null;
            }

            if ((mask & 2) != 0) {
                path = null;
            }

            // Example: mask 2 keeps uri and clears path, and mask 3 forwards setSource(null,
            // null); other bits and the trailing Object have no effect.
            return controls.setSource(uri, path);
        }
    }
}
