/*
 * Copies each playback state update into the shared player view model: it posts the position, then
 * sets the bind state to "state_bound" while playing and calls the no-argument setBindState
 * otherwise.
 */
package app.ui;

import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

import app.music.model.PlaybackState;

public final class PlaybackStateObserver<T> implements Observer<PlaybackState> {
    public final PlaybackFragment fragment;

    public PlaybackStateObserver(PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
    }

    @Override
    public void onChanged(PlaybackState playbackState) {
        this.fragment.getSharedViewModel().postPosition(playbackState.position);
        // Any status other than STATE_PLAYING, including paused or buffering, takes the else
        // branch.
        if (playbackState.status == PlaybackStateCompat.STATE_PLAYING) {
            this.fragment.getSharedViewModel().setBindState("state_bound");
        } else {
            this.fragment.getSharedViewModel().setBindState();
        }
    }
}
