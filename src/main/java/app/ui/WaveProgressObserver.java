/*
 * Moves the playback screen's wave view to match each reported playback position. The view's
 * current progress, a percentage of the song's duration, is turned back into a position, and the
 * view is set again only when the new value differs from it.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.music.model.Notice;
import dialog2.ri0;
import rm.com.audiowave.AudioWaveView;

public final class WaveProgressObserver<T> implements Observer<Integer> {
    public final PlaybackFragment fragment;

    public WaveProgressObserver(PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
    }

    @Override
    public void onChanged(Integer num) {
        Notice current = this.fragment.getSharedViewModel().songInfo.getValue();
        int duration = current != null ? current.duration : 0;
        AudioWaveView audioWaveView = this.fragment.getBinding().waveView;
        float progress = audioWaveView.getProgress();
        float durationValue = duration;
        // wave position in ms, cut down to whole seconds
        int position = (int) (progress * durationValue / 100) / 1000 * 1000;
        // An equal value leaves the view as it is.
        if (num == null || position != num.intValue()) {
            ri0.e(num, "it");
            // A value of 100000 on a duration of 200000 gives 50.0.
            float percent = num.intValue() * 100 / durationValue;
            // Values outside 0 to 100 are clamped, so a position past the duration shows as 100.
            if (percent < 0.0F) {
                percent = 0.0F;
            } else if (percent > 100.0F) {
                percent = 100.0F;
            }
            audioWaveView.setProgress(percent);
        }
    }
}
