/*
 * Abstract holder for an artist row's views and its Artist value. The constructor only stores the
 * views it is given, and setArtistInfo is left to the subclass, which marks the binding dirty and
 * requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Artist;

public abstract class ArtistItemBindingBase extends ViewDataBinding {

  //view
  public final TextView summaryText;
  public final ImageView iconView;
  public final LinearLayout detailsContainer;
  public final LinearLayout rootLayout;

  // data
  public Artist artistInfo;

  public ArtistItemBindingBase(
      Object bindingComponent,
      View root,
      int localFieldCount,
      LinearLayout rootLayout,
      ImageView iconView,
      LinearLayout detailsContainer,
      TextView summaryText
  ) {
    super(bindingComponent, root, localFieldCount);

    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.detailsContainer = detailsContainer;
    this.summaryText = summaryText;
  }

  public abstract void setArtistInfo(Artist artistInfo);
}
