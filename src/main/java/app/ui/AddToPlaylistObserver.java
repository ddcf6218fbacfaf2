/*
 * Observes a LiveData for SearchFragment and passes each emitted list, with the song given at
 * construction, to the fragment's add-to-playlist sheet.
 */
package app.ui;

import java.util.List;

import app.music.model.Song;

public final class AddToPlaylistObserver<T> implements androidx.lifecycle.Observer {
  public AddToPlaylistObserver(SearchFragment searchFragment, Song song) {
    this.fragment = searchFragment;
    this.song = song;
  }
  @Override
  public void onChanged(Object t) {
    List it = (List) t;
    // Each emission reopens the add-to-playlist sheet for the song captured at construction.
    fragment.showAddToPlaylistSheet(
        it, song);
  }

  public final SearchFragment fragment;

  public final Song song;
}
