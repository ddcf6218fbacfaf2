/*
 * Passes each new song list of the playlist detail screen to its adapter, then writes the sum of
 * the songs' durations to the binding through setSongCount.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.music.model.Song;
import app.ui.adapter.SongListAdapter;
import dialog2.ri0;

public final class PlaylistDetailSongsObserver<T> implements Observer<List<? extends Song>> {
    public final PlaylistDetailFragment fragment;

    public PlaylistDetailSongsObserver(PlaylistDetailFragment playlistDetailFragment) {
        this.fragment = playlistDetailFragment;
    }

    @Override
    public void onChanged(List<? extends Song> list) {
        SongListAdapter songAdapter = this.fragment.songAdapter;
        if (songAdapter == null) {
            ri0.k("songAdapter");
            throw null;
        }
        ri0.e(list, "it");
        songAdapter.submitList((List<Song>) list);
        // The album's total playing time in ms, as PlaylistSongsObserver gives a playlist's.
        int total = 0;
        // An empty list gives 0; songs with durations 180000 and 240000 give 420000.
        for (Song song : list) {
            total += song.getDuration();
        }
        this.fragment.binding.setSongCount(total);
    }
}
