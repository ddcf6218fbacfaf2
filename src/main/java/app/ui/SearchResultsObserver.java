/*
 * Applies a new SearchData to the search fragment's sectioned adapter. The artist, album and song
 * lists are each compared with what their sub-adapter holds and are updated only when deepEquals
 * finds a difference. If the adapter already showed results, each changed section is refreshed by
 * index. If all sections were empty, one full refresh happens at the end.
 */
package app.ui;

import app.music.model.SearchData;
import app.ui.adapter.SearchResultsAdapter;
import kotlin.jvm.internal.Intrinsics;
import util.AdsUtilsKt;

public final class SearchResultsObserver<T> implements androidx.lifecycle.Observer {
  public SearchResultsObserver(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object t) {
    SearchData it = (SearchData) t;
    SearchResultsAdapter searchAdapter = this.fragment.searchAdapter;
    if (searchAdapter != null) {
      Intrinsics.checkNotNullParameter(it, "data");
      // When every section was empty the whole list is refreshed once at the end.
      boolean isEmpty = searchAdapter.artistAdapter.artists.isEmpty() && searchAdapter.songAdapter.songs.isEmpty() && searchAdapter.albumAdapter.albums.isEmpty();
      // Artists are assigned directly, albums go through updateAlbums and songs through
      // submitList. The section indexes are 2 for artists, 1 for albums and 0 for songs. For
      // example, a new result that changes only the songs calls notifySection(0) alone.
      if (!AdsUtilsKt.deepEquals(searchAdapter.artistAdapter.artists, it.artistList)) {
        searchAdapter.artistAdapter.artists = it.artistList;
        searchAdapter.artistAdapter.notifyDataSetChanged();
        if (!isEmpty) {
          searchAdapter.notifySection(2);
        }
      }
      if (!AdsUtilsKt.deepEquals(searchAdapter.albumAdapter.albums,
          it.albumList)) {
        searchAdapter.albumAdapter.updateAlbums(it.albumList);
        if (!isEmpty) {
          searchAdapter.notifySection(1);
        }
      }

      if (!AdsUtilsKt.deepEquals(searchAdapter.songAdapter.songs, it.songList)) {
        searchAdapter.songAdapter.submitList(it.songList);
        if (!isEmpty) {
          searchAdapter.notifySection(0);
        }
      }
      // Covers the first results after an empty screen: sections may have changed above, but none
      // was notified individually.
      if (isEmpty) {
        searchAdapter.notifyDataSetChanged();
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
      throw null;
    }
  }

  public final SearchFragment fragment;
}
