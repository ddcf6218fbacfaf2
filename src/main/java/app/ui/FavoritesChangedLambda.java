/*
 * Predicate over a new favourites list. It returns true when AdsUtilsKt.deepEquals finds the list
 * differs from what the favourite adapter holds.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.FavoriteAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class FavoritesChangedLambda extends Lambda implements Function1 {
  public FavoritesChangedLambda(FavoriteFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    List it = (List) obj;
    // Rejects a null list with an exception before the adapter is read.
    Intrinsics.checkNotNullParameter(it, "it");
    FavoriteAdapter favoriteAdapter = fragment.favoriteAdapter;
    if (favoriteAdapter != null) {
      // Equal contents give false and any difference gives true, boxed as an Object result.
      return !AdsUtilsKt.deepEquals(favoriteAdapter.favorites, it);
    } else {
      // Throws if favoriteAdapter was never assigned on the fragment.
      Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
      throw null;
    }
  }

  public final FavoriteFragment fragment;
}
