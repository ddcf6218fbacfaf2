/*
 * Observer for a playlist's songs. It hands each new list to the adapter, then sums the playing
 * time of the adapter's songs and passes it to the binding's setSongCount. When the list is empty,
 * it deletes the playlist and leaves the screen. The fragment's binding must be assigned before an
 * emission, or it throws after the list has already been submitted.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.SongListAdapter;
import androidx.lifecycle.Observer;
import app.binding.PlayerControlsBinding2;
import kotlin.jvm.internal.Intrinsics;
import app.music.model.Song;
import app.viewmodel.coroutines.FavoriteViewModel;

public final class PlaylistSongsObserver<T> implements Observer {
   public final PlaylistDetailFragment fragment;
   public final long playlistId;

   public PlaylistSongsObserver(PlaylistDetailFragment fragment, long playlistId) {
      this.fragment = fragment;
      this.playlistId = playlistId;
   }

   @Override
   public void onChanged(Object value) {
      List list = (List) value;
      SongListAdapter songAdapter = PlaylistDetailFragment.getSongAdapter(this.fragment);
      Intrinsics.checkNotNullExpressionValue(list, "it");
      songAdapter.submitList(list);
      PlayerControlsBinding2 binding = this.fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      List<Song> songs = PlaylistDetailFragment.getSongAdapter(this.fragment).songs;
      Intrinsics.checkNotNullParameter(songs, "songList");
      // total playing time, summed per song as hours, minutes and seconds
      long hours = 0L;
      long minutes = 0L;
      long seconds = 0L;
      for (Song song : songs) {
         int duration = song.getDuration();
         // Each song adds only its whole seconds, minutes and hours parts. For a duration of
         // 200500 these are 20, 3 and 0, which recombine to 200000, so the sub-second 500 is
         // dropped.
         seconds += (long)(duration / 1000 % 60);
         minutes += (long)(duration / 60000 % 60);
         hours += (long)(duration / 3600000 % 24);
      }

      // Recombined into one value in the same unit as the song durations; an empty list gives 0.
      binding.setSongCount((int)(seconds * 1000 + (minutes * 60000 + hours * 3600000)));
      // An empty playlist is removed by its id and the screen is closed as if back had been
      // pressed.
      if (list.isEmpty()) {
         FavoriteViewModel favoriteViewModel = PlaylistDetailFragment.getFavoriteViewModel(this.fragment);
         long id = this.playlistId;
         favoriteViewModel.playlistRepository.deletePlaylists(new long[]{id});
         this.fragment.requireActivity().onBackPressed();
      }

   }
}
