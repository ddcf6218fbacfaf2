/*
 * Click handler: every click calls toggleFavorite on the artist detail fragment, whichever view
 * was clicked.
 */
package app.ui;

import android.view.View;

public final class OptionsClickListener implements View.OnClickListener {
  public OptionsClickListener(ArtistDetailFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.toggleFavorite();
  }

  public final ArtistDetailFragment fragment;
}
