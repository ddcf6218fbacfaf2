/*
 * Returns true when a new album list is not deep-equal to the albums the album fragment's adapter
 * already holds, and false when both match element by element.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.AlbumAdapter;
import dialog2.ri0;
import util.AdsUtilsKt;

public final class AlbumListChangedPredicate extends ub.h_2 implements tb.l_2 {
    public final AlbumFragment fragment;

    public AlbumListChangedPredicate(AlbumFragment albumFragment) {
        super(1);
        this.fragment = albumFragment;
    }

    @Override
    public Object b(Object albums) {
        return hasChanged((List) albums);
    }

    public final boolean hasChanged(List list) {
        ri0.f(list, "it");
        AlbumAdapter albumAdapter = this.fragment.albumAdapter;
        // The adapter is assigned elsewhere in the fragment; while it is still null this method
        // never returns normally.
        if (albumAdapter == null) {
            ri0.k("albumAdapter");
            throw null;
        }
        return !AdsUtilsKt.deepEquals(albumAdapter.albums, list);
    }
}
