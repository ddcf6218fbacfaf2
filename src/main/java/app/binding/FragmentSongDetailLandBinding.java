/*
 * Reuses the portrait binding unchanged for the landscape layout, which maps the same slots and
 * views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The now-playing screen in landscape (layout-land/fragment_song_detail): the same views side by side. */
public class FragmentSongDetailLandBinding extends FragmentSongDetailBinding {

  public FragmentSongDetailLandBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
