/*
 * Observer that replaces the favourite adapter's list with lb.e_2.D of each emission and redraws
 * every row. Unlike the playlist observer, it does not check for equality first.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.FavoriteAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesListObserver<T> implements androidx.lifecycle.Observer {
  public FavoritesListObserver(FavoriteFragment fragment) {
    this.fragment = fragment;
  }@Override
  public void onChanged(Object t) {
    List it = (List) t;
    FavoriteAdapter favoriteAdapter = fragment.favoriteAdapter;
    if (favoriteAdapter != null) {
      // A null emission fails here before the adapter's list is touched.
      Intrinsics.checkNotNullParameter(it, "newList");
      favoriteAdapter.favorites = lb.e_2.D(it);
      // No per-item change is computed, so every visible row is rebound.
      favoriteAdapter.notifyDataSetChanged();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
      throw null;
    }
  }

  public final FavoriteFragment fragment;
}
