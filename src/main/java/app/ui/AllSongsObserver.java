/*
 * Feeds each song list emitted for AllSongsFragment into that fragment's songAdapter, which is
 * read from the owner again on every call.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.music.model.Song;
import app.ui.adapter.SongListAdapter;
import dialog2.ri0;

/**
 * Pushes each song list emission into the fragment's song adapter, which must exist before
 * the first emission arrives.
 */
public final class AllSongsObserver<T> implements Observer<List<Song>> {
    public final AllSongsFragment owner;

    public AllSongsObserver(AllSongsFragment allSongsFragment) {
        this.owner = allSongsFragment;
    }

    @Override
    public void onChanged(List<Song> list) {
        SongListAdapter songAdapter = this.owner.songAdapter;
        // An unset adapter calls ri0.k and then throw null, which raises NullPointerException, so
        // nothing is submitted.
        if (songAdapter == null) {
            ri0.k("songAdapter");
            throw null;
        }
        ri0.e(list, "it");
        // Every emission is submitted as is, including an empty list.
        songAdapter.submitList(list);
    }
}
