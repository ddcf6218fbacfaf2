/*
 * Supplies the FolderSongsViewModel for PlaylistFragment's lazy property by asking the Koin
 * container of the given component for that class. The qualifier and parameters arguments are not
 * kept, and null is passed for both in the lookup.
 */
package app.ui;

import android.content.ComponentCallbacks;

import app.viewmodel.coroutines.FolderSongsViewModel;
import util.FormatUtil;

public final class PlaylistViewModelLazy extends ub.h_2 implements tb.a_2 {
    public final ComponentCallbacks callbacks;

    public PlaylistViewModelLazy(ComponentCallbacks componentCallbacks, ae.a_2 qualifier, tb.a_2 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object a() {
        return FormatUtil.getKoin(this.callbacks).b.b(ub.n_2.a(FolderSongsViewModel.class), null, null);
    }
}
