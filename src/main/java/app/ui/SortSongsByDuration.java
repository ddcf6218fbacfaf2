/*
 * Sort choice for the all-songs list. It marks the picked dialog item as checked, stores the order
 * string "duration DESC" in the repository and then refreshes the all-songs view model.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.calnoro.CalnoRoFragment;

public final class SortSongsByDuration extends Lambda implements Function1 {
   public final AllSongsFragment fragment;

   public SortSongsByDuration(AllSongsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      AlertItem alertItem = (AlertItem) value;
      Intrinsics.checkNotNullParameter(alertItem, "it");
      alertItem.checked = true;
      CalnoRoFragment baseFragment = this.fragment;
      // The descending direction travels inside the string itself; the repository receives no
      // separate direction flag.
      baseFragment.getRepository().setSongSortOrder("duration DESC");
      this.fragment.getAllSongsViewModel().refresh();
      return Unit.INSTANCE;
   }
}
