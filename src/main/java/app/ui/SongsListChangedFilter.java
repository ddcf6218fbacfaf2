/*
 * Predicate over a new song list for the all-songs screen. It returns true when the list differs
 * by deepEquals from the songs the fragment's adapter holds, and false when their content is
 * equal.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.SongListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class SongsListChangedFilter extends Lambda implements Function1 {
   public final AllSongsFragment fragment;

   public SongsListChangedFilter(AllSongsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      Intrinsics.checkNotNullParameter(list, "it");
      SongListAdapter songAdapter = this.fragment.songAdapter;
      if (songAdapter != null) {
         return !AdsUtilsKt.deepEquals(songAdapter.songs, list);
      } else {
         // Throws when songAdapter has not been assigned yet; the throw null after it is never
         // reached.
         Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
         throw null;
      }
   }
}
