/*
 * Reacts when the playback screen's carousel settles on an item by comparing that item's song with
 * the one the shared view model reports as current. Only when they differ does it start the
 * selected song by its path and record in the repository whether the playback status reads as
 * playing.
 */
package app.ui;

import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.music.model.Notice;
import app.music.model.PlaybackState;
import app.music.model.Song;
import app.ui.adapter.QueueState;
import app.common.ThemePreferences;

public final class CarouselItemSelectedListener<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    public final QueueState adapter;
    public final PlaybackFragment fragment;

    public CarouselItemSelectedListener(PlaybackFragment playbackFragment, QueueState queueState) {
        this.fragment = playbackFragment;
        this.adapter = queueState;
    }

    @Override
    public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int i) {
        Notice current = this.fragment.getSharedViewModel().songInfo.getValue();
        // -1 stands for "no current song", so any selected song is played unless its own id is
        // also -1.
        long currentId = current != null ? current.id : -1L;
        // i indexes the QueueState's song list and has to lie within it, or get throws.
        Song song = this.adapter.songs.get(i);
        if (currentId != song.id) {
            this.fragment.getSongViewModel().playSong(song.getPath(), null);
            ThemePreferences repository = this.fragment.getRepository();
            PlaybackState playbackState = this.fragment.getSharedViewModel().playbackState.getValue();
            // True only when a playback state exists and its status is playing.
            repository.setPlaying(playbackState != null && playbackState.status == PlaybackStateCompat.STATE_PLAYING);
        }
    }
}
