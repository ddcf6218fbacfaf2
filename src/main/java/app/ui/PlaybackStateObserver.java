package app.ui;

import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

import app.music.model.PlaybackState;

public final class PlaybackStateObserver<T> implements Observer<PlaybackState> {
    public final PlaybackFragment viewModel;

    public PlaybackStateObserver(PlaybackFragment playbackFragment) {
        this.viewModel = playbackFragment;
    }

    @Override
    public void onChanged(PlaybackState playbackState) {
        this.viewModel.getSharedViewModel().postPosition(playbackState.songId);
        if (playbackState.status == PlaybackStateCompat.STATE_PLAYING) {
            this.viewModel.getSharedViewModel().setBindState("state_bound");
        } else {
            this.viewModel.getSharedViewModel().setBindState();
        }
    }
}
