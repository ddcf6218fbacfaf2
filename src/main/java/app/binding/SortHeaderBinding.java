/*
 * Abstract binding base for a sortable header. It keeps the row, its label and the sort button,
 * and holds the Integer count that a subclass's setCount stores and renders into the label, as
 * SortAlbumBinding does.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SortHeaderBinding extends ViewDataBinding {
  public Integer mCount;

  public final RelativeLayout headerRow;

  public final TextView sortLabel;

  public final ImageButton sortButton;

  public SortHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerRow, TextView sortLabel, ImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRow = headerRow;
    this.sortLabel = sortLabel;
    this.sortButton = sortButton;
  }

  public abstract void setCount(Integer count);
}
