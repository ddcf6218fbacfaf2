package app.ui;

import android.view.View;

import app.calnoro.CalnoRoFragment;

public final class PlayClickListener implements View.OnClickListener {
  public PlayClickListener(PlaylistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Opens the default actions sheet for this fragment with no songs passed.
    CalnoRoFragment.showDefaultSheet(fragment, null, null, 3, null);
  }

  public final PlaylistFragment fragment;
}
