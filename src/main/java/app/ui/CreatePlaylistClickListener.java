/*
 * A click listener bound at construction to one PlaylistFragment that keeps no other state. Every
 * click goes to CalnoRoFragment.showNewPlaylistDialog for that fragment.
 */
package app.ui;

import android.view.View;

import app.calnoro.CalnoRoFragment;

public final class CreatePlaylistClickListener implements View.OnClickListener {
  public CreatePlaylistClickListener(PlaylistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Opens the new-playlist dialog for this fragment with no songs passed.
    CalnoRoFragment.showNewPlaylistDialog(fragment, null, null, 3, null);
  }

  public final PlaylistFragment fragment;
}
