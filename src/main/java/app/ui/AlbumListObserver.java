/*
 * Observer that passes each emitted list to the album fragment's adapter through updateAlbums,
 * with no equality check first, so every emission reaches the adapter.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.AlbumAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumListObserver<T> implements androidx.lifecycle.Observer {
  public AlbumListObserver(AlbumFragment fragment) {
    this.fragment = fragment;
  }@Override
  public void onChanged(Object t) {
    List list = (List) t;
    AlbumAdapter albumAdapter = this.fragment.albumAdapter;
    if (albumAdapter != null) {
      albumAdapter.updateAlbums(list);
    } else {
      // albumAdapter was never set; the Kotlin helper always throws, so the throw null after it is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
      throw null;
    }
  }

  public final AlbumFragment fragment;
}
