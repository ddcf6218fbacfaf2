/*
 * Sort choice for the all-songs list. It marks the picked dialog item as checked, stores the order
 * string "artist" in the repository and then refreshes the all-songs view model.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.calnoro.CalnoRoFragment;

public final class SortSongsByArtist extends Lambda implements Function1 {
   public final AllSongsFragment fragment;

   public SortSongsByArtist(AllSongsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      AlertItem alertItem = (AlertItem) value;
      Intrinsics.checkNotNullParameter(alertItem, "it");
      alertItem.checked = true;
      CalnoRoFragment baseFragment = this.fragment;
      // The string is passed as is and carries no DESC suffix, unlike the date-added and duration
      // choices.
      baseFragment.getRepository().setSongSortOrder("artist");
      this.fragment.getAllSongsViewModel().refresh();
      return Unit.INSTANCE;
   }
}
