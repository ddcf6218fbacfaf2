/*
 * Abstract binding base for an item layout with an ImageView icon. It holds the Album that a
 * subclass stores and binds through setItem, as InfoItemBinding does.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.music.model.Album;

public abstract class ImageItemBinding extends ViewDataBinding {
  public Album mItem;

  public final ImageView icon;

  public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(Album item);
}
