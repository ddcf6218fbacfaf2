/*
 * Handles picking the song-count sort entry in the album fragment's sort dialog: it marks that
 * entry checked, stores the sort order "numsongs" in the repository and then reloads the albums.
 */
package app.ui;

import dialog2.AlertItem;
import dialog2.ri0;

public final class SongCountSortCallback extends ub.h_2 implements tb.l_2 {
    public final AlbumFragment fragment;

    public SongCountSortCallback(AlbumFragment albumFragment) {
        super(1);
        this.fragment = albumFragment;
    }

    @Override
    public Object b(Object alertItem) {
        applySort((AlertItem) alertItem);
        return kb.k_2.a;
    }

    public final void applySort(AlertItem alertItem) {
        ri0.f(alertItem, "it");
        alertItem.checked = true;
        this.fragment.getRepository().setSortOrder("numsongs");
        AlbumFragment.reloadAlbums(this.fragment);
    }
}
