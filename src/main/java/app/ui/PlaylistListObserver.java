package app.ui;

import java.util.List;

import app.ui.adapter.PlaylistAdapter;
import kotlin.jvm.internal.Intrinsics;
import util.AdsUtilsKt;

public final class PlaylistListObserver<T> implements androidx.lifecycle.Observer {
  public PlaylistListObserver(PlaylistFragment fragment) {
    this.fragment = fragment;
  }@Override
  public void onChanged(Object t) {
    List it = (List) t;
    PlaylistAdapter playlistAdapter = this.fragment.playlistAdapter;
    if (playlistAdapter != null) {
      List list = it;
      // The list is replaced and redrawn only when deepEquals reports a difference. An
      // identical re-emission skips the full notifyDataSetChanged.
      if (!AdsUtilsKt.deepEquals(playlistAdapter.playlists, list)) {
        playlistAdapter.playlists = lb.e_2.D(list);
        playlistAdapter.notifyDataSetChanged();
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
      throw null;
    }
  }

  public final PlaylistFragment fragment;
}
