/*
 * Scroll listener: a positive vertical delta calls showControls on the song view model, a negative
 * one calls hideControls, and a zero delta changes nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
  public ScrollVisibilityListener(PlaylistFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int i,
      int i2) {

    if (i2 > 0) {
      fragment.getSongViewModel().showControls();
    }
    if (i2 < 0) {
      fragment.getSongViewModel().hideControls();
    }
  }

  public final PlaylistFragment fragment;
}
