/*
 * Reuses the portrait binding unchanged for the landscape layout, which maps the same slots and
 * ids.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** An album's page in landscape (layout-land/fragment_album_detail): the same views, the list beside the cover. */
public class FragmentAlbumDetailLandBinding extends FragmentAlbumDetailBinding {

  public FragmentAlbumDetailLandBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
