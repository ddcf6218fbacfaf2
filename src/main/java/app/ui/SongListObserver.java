/*
 * Observer for the favourite detail song list. An empty list triggers the activity's back action,
 * and a non-empty one is passed to the song adapter through submitList.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.music.model.Song;
import app.ui.adapter.SongListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SongListObserver<T> implements Observer {
  public SongListObserver(FavoriteDetailFragment fragment) {
    this.fragment = fragment;
  }@Override
  public void onChanged(Object data) {
    List<Song> songList = (List<Song>) data;

    // An empty emission never reaches the adapter, so the previous songs stay in it while the
    // screen goes back.
    if ((songList).isEmpty()) {
      (this.fragment.requireActivity()).onBackPressed();
    } else {
      SongListAdapter songAdapter = fragment.songAdapter;
      if (songAdapter != null) {
        songAdapter.submitList(songList);
      } else {
        // Throws when songAdapter was never assigned; only non-empty lists get this far.
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
      }
    }
  }

  public final FavoriteDetailFragment fragment;
}
