package app.ui;

import androidx.lifecycle.Observer;

import app.music.model.PlaybackState;

public final class PlaybackStateObserver<T> implements Observer<PlaybackState> {
    public final PlaybackFragment viewModel;

    public PlaybackStateObserver(PlaybackFragment playbackFragment) {
        this.viewModel = playbackFragment;
    }

    @Override
    public void onChanged(PlaybackState playbackState) {
        this.viewModel.getSharedViewModel().postPosition(playbackState.position);
        if (playbackState.status == 3) {
            this.viewModel.getSharedViewModel().setBindState("state_bound");
        } else {
            this.viewModel.getSharedViewModel().setBindState();
        }
    }
}
