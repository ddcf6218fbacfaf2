/*
 * Predicate over a new artist list. It returns true when the list differs by deepEquals from the
 * artists the fragment's adapter already holds, and false when their content is equal.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.ArtistAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class ArtistListChangedFilter extends Lambda implements Function1 {
   public final ArtistFragment fragment;

   public ArtistListChangedFilter(ArtistFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      Intrinsics.checkNotNullParameter(list, "it");
      ArtistAdapter artistAdapter = this.fragment.artistAdapter;
      if (artistAdapter != null) {
         return !AdsUtilsKt.deepEquals(artistAdapter.artists, list);
      } else {
         // Throws when the fragment's adapter has not been assigned yet; the throw null after it
         // is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
         throw null;
      }
   }
}
