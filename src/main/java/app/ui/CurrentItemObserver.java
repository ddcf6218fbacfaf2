package app.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import java.util.Iterator;

import app.music.model.Notice;
import app.music.model.Song;
import app.ui.adapter.QueueState;

/**
 * Finds the current Notice's song in the queue and moves the cover carousel there. A move of at
 * most one position scrolls to the item; a longer jump, or an unknown previous position, jumps to
 * it.
 */
public final class CurrentItemObserver<T> implements Observer {
  public CurrentItemObserver(PlaybackFragment fragment, QueueState queueState) {
    this.fragment = fragment;
    this.queueState = queueState;
  }@Override
  public void onChanged(Object data) {
    final Notice songInfo = (Notice) data;
    // This is read before the position is overwritten, because the jump distance below compares
    // old against new.
    int lastSongIndex = queueState.currentPosition;
    // Position of the current song in the queue, -1 when it is not queued.
    int index = 0;
    Iterator<Song> iterator = queueState.songs.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        index = -1;
        break;
      }
      // Songs are matched by id only. With duplicate ids the first match wins.
      if (iterator.next().id == songInfo.id) {
        break;
      }
      index++;
    }
    queueState.currentPosition = index;

    if (lastSongIndex != -1) {
      // If the song is no longer queued, the carousel is left as it is.
      if (queueState.currentPosition == -1) {
        return;
      }
      // This branch covers neighbouring or equal positions, e.g. 4 to 5 or 5 to 5.
      if (Math.abs(queueState.currentPosition - lastSongIndex) <= 1) {
        // After a stop, jump straight to the item once instead of animating.
        if (fragment.getRepository().preferences.getBoolean("did_stop_key", false)) {
          fragment.getBinding().pagerView.scrollToPosition(
              queueState.currentPosition);
          // Clearing the flag limits the direct skip to one change. apply() writes the flag
          // asynchronously.
          SharedPreferences.Editor editor = fragment.getRepository().preferences.edit();
          editor.putBoolean("did_stop_key", false);
          editor.apply();
          return;
        }
        fragment.getBinding().pagerView.smoothScrollToPosition(
            queueState.currentPosition);
        return;
      }
    }
    // A song that is not queued leaves the carousel as it is.
    if (queueState.currentPosition != -1) {
      fragment.getBinding().pagerView.scrollToPosition(queueState.currentPosition);
    }
  }

  public final PlaybackFragment fragment;

  public final QueueState queueState;
}
