/*
 * Returns true when a new song list for the favorites detail screen is not deep-equal to the songs
 * its adapter already holds, and false when both match element by element.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.SongListAdapter;
import dialog2.ri0;
import util.AdsUtilsKt;

public final class SongsChangedPredicate extends ub.h_2 implements tb.l_2 {
    public final FavoriteDetailFragment fragment;

    public SongsChangedPredicate(FavoriteDetailFragment favoriteDetailFragment) {
        super(1);
        this.fragment = favoriteDetailFragment;
    }

    @Override
    public Object b(Object songs) {
        return hasChanged((List) songs);
    }

    public final boolean hasChanged(List list) {
        ri0.f(list, "it");
        SongListAdapter songAdapter = this.fragment.songAdapter;
        // The adapter is assigned elsewhere in the fragment; while it is still null this method
        // never returns normally.
        if (songAdapter == null) {
            ri0.k("songAdapter");
            throw null;
        }
        return !AdsUtilsKt.deepEquals(songAdapter.songs, list);
    }
}
