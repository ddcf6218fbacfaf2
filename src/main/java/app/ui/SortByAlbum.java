/*
 * A sort-menu callback for the all-songs list. It ticks the tapped item, stores "album" as the
 * song sort order in the repository, and then refreshes the all-songs view model so that the list
 * is reloaded in that order.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.calnoro.CalnoRoFragment;

/** Sorts the songs by album and refreshes them. */
public final class SortByAlbum extends Lambda implements Function1 {
   public final AllSongsFragment fragment;

   public SortByAlbum(AllSongsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      AlertItem alertItem = (AlertItem) value;
      // Fails on a null item before the order changes.
      Intrinsics.checkNotNullParameter(alertItem, "it");
      alertItem.checked = true;
      CalnoRoFragment baseFragment = this.fragment;
      // Stored before the refresh, so the refresh reads the new order.
      baseFragment.getRepository().setSongSortOrder("album");
      this.fragment.getAllSongsViewModel().refresh();
      return Unit.INSTANCE;
   }
}
