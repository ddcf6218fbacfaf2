/*
 * Abstract data-binding holder for a layout with a container, a label and a button, plus a
 * nullable Integer count. Subclasses such as SortArtistBinding implement setCount and render the
 * count in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumCountBindingBase extends ViewDataBinding {
  // views
  public final RelativeLayout container;
  public final TextView label;
  public final ImageButton button;

  // data
  public Integer count;

  public AlbumCountBindingBase(
      Object bindingComponent,
      View root,
      int localFieldCount,
      RelativeLayout container,
      TextView label,
      ImageButton button
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.label = label;
    this.button = button;
  }

  public abstract void setCount(Integer count);

}
