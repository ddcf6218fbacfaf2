/*
 * Observer that submits a new song list to the songs fragment's adapter only when deepEquals finds
 * it differs from the songs the adapter already holds.
 */
package app.ui;

import java.util.List;

import app.music.model.Song;
import app.ui.adapter.SongListAdapter;
import kotlin.jvm.internal.Intrinsics;
import util.AdsUtilsKt;

public final class SongListRefreshObserver<T> implements androidx.lifecycle.Observer {
  public SongListRefreshObserver(SongsFragment fragment) {
    this.fragment = fragment;
  }@Override
  public void onChanged(Object t) {
    List it = (List) t;
    SongListAdapter songAdapter = fragment.songAdapter;
    if (songAdapter != null) {
      List<Song> oldSongList = songAdapter.songs;
      // A null emission fails this check before any comparison.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // Equal contents skip submitList entirely, so an identical re-emission does no list work.
      if (!AdsUtilsKt.deepEquals(oldSongList, it)) {
        // The adapter field is read again after the comparison. Either read throws through the
        // Kotlin helper if songAdapter was never set.
        SongListAdapter latestSongAdapter = fragment.songAdapter;
        if (latestSongAdapter != null) {
          latestSongAdapter.submitList(it);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
          throw null;
        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
      throw null;
    }
  }

  public final SongsFragment fragment;
}
