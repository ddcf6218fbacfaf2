/*
 * Takes a PlaybackQueue of song ids, fetches those songs through the song view model's repository
 * and opens the new-playlist dialog on the playback fragment with them. keepInOrder is given the
 * queue's ids as the order the fetched songs should follow.
 */
package app.ui;

import java.util.Objects;

import app.music.model.PlaybackQueue;
import app.calnoro.CalnoRoFragment;
import app.viewmodel.coroutines.SongViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class EnqueueSongsLambda extends Lambda implements Function1 {
  public EnqueueSongsLambda(PlaybackFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object value) {
    PlaybackQueue it = (PlaybackQueue) value;
    Intrinsics.checkNotNullParameter(it, "it");
    // Writes every queued id to standard output before the lookup.
    for (long element : it.queue) {
      System.out.println(element);
    }
    SongViewModel songViewModel = fragment.searchViewModelHolder.getValue();
    long[] ids = it.queue;
    // Throws NullPointerException if the holder yields no view model, before its repository is
    // read.
    Objects.requireNonNull(songViewModel);
    Intrinsics.checkNotNullParameter(ids, "ids");
    // The songs are fetched and ordered first, and the dialog helper then receives that list with
    // the fixed arguments null, 2, null.
    CalnoRoFragment.showNewPlaylistDialog(
        fragment,
        AdsUtilsKt.keepInOrder(
            songViewModel.songsRepository.getSongsByIds(ids),
            it.queue
        ),
        null,
        2,
        null
    );
    return Unit.INSTANCE;
  }

  public final PlaybackFragment fragment;
}
