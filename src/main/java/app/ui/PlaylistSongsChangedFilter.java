/*
 * Predicate that returns true when a new song list differs by deepEquals from the songs held by
 * the playlist fragment's adapter, and false when the two are equal. The adapter comes from
 * PlaylistDetailFragment.getSongAdapter.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class PlaylistSongsChangedFilter extends Lambda implements Function1 {
   public final PlaylistDetailFragment fragment;

   public PlaylistSongsChangedFilter(PlaylistDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      Intrinsics.checkNotNullParameter(list, "it");
      return !AdsUtilsKt.deepEquals(PlaylistDetailFragment.getSongAdapter(this.fragment).songs, list);
   }
}
