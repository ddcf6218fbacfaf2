/*
 * Hosts the library and the mini player and turns the player buttons into media-session commands.
 * onCreate inflates the binding, takes the shared SongDetailViewModel from a ViewModelProvider,
 * registers the binding with MainScreenViewModel and wires the buttons. Each button reads the
 * current PlaybackState from that view model, derives the next command and sends it through the
 * TransportControls looked up from the container. onResume rebinds SettingsViewModel, and
 * onActivityResult reloads the playlists after SelectSongActivity.
 */
package com.mimera.audioplayer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PlayerControlsBinding;
import app.media.MediaControllerSource;
import app.music.model.PlaybackState;
import app.ui.LibraryFragment;
import app.ui.PlaybackFragment;
import app.viewmodel.coroutines.FolderSongsViewModel;
import app.viewmodel.coroutines.MainScreenViewModel;
import app.viewmodel.coroutines.SettingsViewModel;
import app.viewmodel.coroutines.SongDetailViewModel;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.base.BaseActivity;

import koin.KoinExtensions;
import ub.n_2;
import util.FormatUtil;
import util.c_2;

/**
 * The main screen: the library in nav_host_fragment and the mini player below it. The library's
 * and the detail screens' menu, search and back buttons call BaseActivity's menu, search and back.
 */
public class MainActivity extends BaseActivity {

    /** Read by LibraryFragment: the library shows its tabs on the main screen. */
    public boolean showTabs = true;

    /**
     * Set in onCreate before any listener or fragment can read it, and null before that.
     */
    public PlayerControlsBinding binding;

    private SongDetailViewModel playerViewModel;

    /**
     * Looks type up through c_2 and n_2 with no qualifier or parameters, and callers cast the
     * result.
     */
    private Object get(Class<?> type) {
        return c_2.i(this).b.b(n_2.a(type), null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is handed to setContentView as the whole content
        // view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(binding.getRoot());

        // The same instance as the fragments' sharedViewModel: kept by this activity, made by the container.
        playerViewModel = new ViewModelProvider(this, KoinExtensions.containerFactory(n_2.a(SongDetailViewModel.class)))
                .get(SongDetailViewModel.class);
        // The same view model feeds the layout's libraryViewModel variable and the state reads in
        // the button methods.
        binding.setLibraryViewModel(playerViewModel);
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this);
        // The fragments reach this binding (snackbar anchor, action button) through the shared view model.
        ((MainScreenViewModel) get(MainScreenViewModel.class)).setMainBinding(binding);

        binding.playButton.setOnClickListener(view -> playPause());
        binding.previousButton.setOnClickListener(view -> skip(false));
        binding.shuffleButton.setOnClickListener(view -> toggleShuffle());
        binding.repeatButton.setOnClickListener(view -> nextRepeatMode());
        binding.artworkCard.setOnClickListener(this::openNowPlaying);

        // On recreation the fragment manager restores the library itself, and replacing it again
        // would discard that restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, new LibraryFragment())
                    .commit();
        }
    }

    /** Set on every resume, a return from Settings included: the mini player reads the extra-actions setting again. */
    @Override
    public void onResume() {
        super.onResume();
        binding.setPlayerViewModel((SettingsViewModel) get(SettingsViewModel.class));
    }

    private MediaControllerCompat.TransportControls transportControls() {
        return ((MediaControllerSource) get(MediaControllerSource.class)).getTransportControls();
    }

    /**
     * Before the first state arrives the value is null, and a fresh PlaybackState supplies its
     * default fields instead.
     */
    private PlaybackState playbackState() {
        PlaybackState state = playerViewModel.playbackState.getValue();
        return state != null ? state : new PlaybackState();
    }

    /** Pauses a playing song, else plays, as the UI's own actions (they keep the "by UI" mark). */
    public void playPause() {
        // Every action returns without effect when the controller source gives no
        // TransportControls.
        MediaControllerCompat.TransportControls controls = transportControls();
        if (controls != null) {
            // Only STATE_PLAYING sends "action_pause", while paused, stopped, buffering or any
            // other status sends "action_play".
            controls.sendCustomAction(playbackState().status == PlaybackStateCompat.STATE_PLAYING ? "action_pause" : "action_play", null);
        }
    }

    /** Skips to the next song, or to the previous one; the now-playing screen's buttons call it too. */
    public void skip(boolean next) {
        MediaControllerCompat.TransportControls controls = transportControls();
        if (controls != null) {
            if (next) {
                controls.skipToNext();
            } else {
                controls.skipToPrevious();
            }
        }
    }

    public void toggleShuffle() {
        MediaControllerCompat.TransportControls controls = transportControls();
        if (controls != null) {
            // SHUFFLE_MODE_ALL becomes NONE, and NONE or SHUFFLE_MODE_GROUP becomes ALL, so a
            // group mode is switched to all rather than off.
            controls.setShuffleMode(playbackState().shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL
                    ? PlaybackStateCompat.SHUFFLE_MODE_NONE : PlaybackStateCompat.SHUFFLE_MODE_ALL);
        }
    }

    /** Off, then all, then one, then off again. */
    public void nextRepeatMode() {
        MediaControllerCompat.TransportControls controls = transportControls();
        if (controls != null) {
            // Any mode besides NONE and ALL, REPEAT_MODE_ONE and REPEAT_MODE_GROUP included, goes
            // back to NONE.
            int mode = playbackState().repeatMode;
            controls.setRepeatMode(mode == PlaybackStateCompat.REPEAT_MODE_NONE ? PlaybackStateCompat.REPEAT_MODE_ALL
                    : mode == PlaybackStateCompat.REPEAT_MODE_ALL ? PlaybackStateCompat.REPEAT_MODE_ONE
                    : PlaybackStateCompat.REPEAT_MODE_NONE);
        }
    }

    /** A click on the mini player opens the now-playing screen over the library. */
    public void openNowPlaying(View view) {
        FormatUtil.addFragment(this, R.id.nav_host_fragment, new PlaybackFragment(), "song_detail_fragment", true, null);
    }

    /** SelectSongActivity (request 1) created a playlist: the playlists tab reloads its list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectSongActivity sets RESULT_OK only when the playlist was created, so a cancelled or
        // failed pick reloads nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ((FolderSongsViewModel) get(FolderSongsViewModel.class)).getPlaylists();
        }
    }
}
