/*
 * Abstract holder for a compact player row's views and its Song. The constructor stores six views
 * and does not keep the separator or the text container. Subclasses implement setSongInfo to mark
 * the song dirty and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Song;

public abstract class PlayerSongBindingBase extends ViewDataBinding {
  // bindings
  public final TextView primaryText;
  public final TextView secondaryText;
  public final RelativeLayout container;
  public final ImageView coverView;
  /**
   * In PlayerSongBinding this is the view from the scroller id's slot.
   */
  public final View divider;
  public final TextView titleText;

  // data
  public Song songInfo;

  public PlayerSongBindingBase(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText, RelativeLayout container, ImageView coverView, View divider, TextView separator, LinearLayout textViewContainer, TextView titleText) {
    super(bindingComponent, root, localFieldCount);

    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
    this.coverView = coverView;
    this.divider = divider;
    this.titleText = titleText;
  }

  public abstract void setSongInfo(Song song);
}
