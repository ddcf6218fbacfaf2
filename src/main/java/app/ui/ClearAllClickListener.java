package app.ui;

import android.view.View;

public final class ClearAllClickListener implements View.OnClickListener {
  public ClearAllClickListener(SongsFragment songsFragment) {
    this.fragment = songsFragment;
  }@Override
  public final void onClick(View view) {
    // A click only delegates to SongsFragment.clearAll for this fragment.
    SongsFragment.clearAll(fragment);
  }

  public final SongsFragment fragment;
}
