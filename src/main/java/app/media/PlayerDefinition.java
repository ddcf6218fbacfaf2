/*
 * Supplies the factory body for the PlayerController entry. It calls the scope argument's b six
 * times, once per dependency class, and passes the results to the constructor in its parameter
 * order. PlayerControls and AudioFocusController resolve through the interface keys that
 * MediaModuleDefinition adds to the ExoPlayerController and AudioFocusManager entries.
 */
package app.media;

import android.app.Application;

import app.common.PlaybackSettings;
import app.common.ThemePreferences;

import app.player.PlayerController;
import app.player.PlayerControls;

import app.playlist.SearchRepository;

import tb.p_2;

import ub.n_2;

public final class PlayerDefinition extends ub.h_2 implements p_2 {
    public static final PlayerDefinition INSTANCE = new PlayerDefinition();

    @Override
    public Object e(Object scope, Object parameters) {
        be.a_2 koinScope = (be.a_2) scope;
        return new PlayerController((Application) koinScope.b(n_2.a(Application.class), null, null),
                (PlayerControls) koinScope.b(n_2.a(PlayerControls.class), null, null),
                (SearchRepository) koinScope.b(n_2.a(SearchRepository.class), null, null),
                (PlaybackSettings) koinScope.b(n_2.a(PlaybackSettings.class), null, null),
                (ThemePreferences) koinScope.b(n_2.a(ThemePreferences.class), null, null),
                (AudioFocusController) koinScope.b(n_2.a(AudioFocusController.class), null, null));
    }

    public PlayerDefinition() {
        super(2);
    }
}
