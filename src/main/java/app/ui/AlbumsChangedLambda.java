/*
 * Predicate over a new album list that returns true when AdsUtilsKt.deepEquals finds it differs
 * from the albums the artist detail fragment's adapter already holds.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.AlbumAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class AlbumsChangedLambda extends Lambda implements Function1 {
  public AlbumsChangedLambda(ArtistDetailFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    List it = (List) obj;
    // A null list fails here with an exception before any comparison.
    Intrinsics.checkNotNullParameter(it, "it");
    AlbumAdapter albumAdapter = this.fragment.albumAdapter;
    if (albumAdapter != null) {
      // The result is boxed to Object. For example, equal contents give false, and any difference
      // gives true.
      return !AdsUtilsKt.deepEquals(albumAdapter.albums, it);
    } else {
      // Reading the adapter before it is assigned throws.
      Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
      throw null;
    }
  }

  public final ArtistDetailFragment fragment;
}
