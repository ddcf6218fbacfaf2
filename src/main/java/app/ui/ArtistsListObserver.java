/*
 * Observer that swaps each new artist list into the fragment's adapter and redraws every row. The
 * adapter must be assigned before the first emission, or it throws an uninitialized-property
 * exception.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.ArtistAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistsListObserver<T> implements Observer {
   public final ArtistFragment fragment;

   public ArtistsListObserver(ArtistFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      List list = (List) value;
      ArtistAdapter artistAdapter = this.fragment.artistAdapter;
      if (artistAdapter != null) {
         Intrinsics.checkNotNullExpressionValue(list, "list");
         Intrinsics.checkNotNullParameter(list, "newList");
         // The adapter keeps this same list object, and notifyDataSetChanged rebinds all rows
         // rather than animating per-item changes.
         artistAdapter.artists = list;
         artistAdapter.notifyDataSetChanged();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
         throw null;
      }
   }
}
