/*
 * A listener fixed at construction to one SongsFragment and holding nothing else, so each click
 * acts on that same fragment.
 */
package app.ui;

import android.view.View;

public final class FolderFavoriteClickListener implements View.OnClickListener {
  public FolderFavoriteClickListener(SongsFragment songsFragment) {
    this.fragment = songsFragment;
  }@Override
  public final void onClick(View view) {
    // A click only delegates to SongsFragment.toggleFavorite for this fragment.
    SongsFragment.toggleFavorite(fragment);
  }

  public final SongsFragment fragment;
}
