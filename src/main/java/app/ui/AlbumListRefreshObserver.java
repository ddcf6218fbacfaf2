/*
 * Observer that hands every emitted album list to the artist detail fragment's album adapter
 * through updateAlbums, without first comparing it with the current albums.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.AlbumAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumListRefreshObserver<T> implements androidx.lifecycle.Observer {
  public AlbumListRefreshObserver(ArtistDetailFragment fragment) {
    this.fragment = fragment;
  }@Override
  public void onChanged(Object t) {
    List it = (List) t;
    AlbumAdapter albumAdapter = this.fragment.albumAdapter;
    if (albumAdapter != null) {
      albumAdapter.updateAlbums(it);
    } else {
      // Throws when albumAdapter is still uninitialised; the throw null only ends the branch.
      Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
      throw null;
    }
  }

  public final ArtistDetailFragment fragment;
}
