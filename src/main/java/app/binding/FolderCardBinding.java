/*
 * Abstract binding base for a card layout. It keeps the container, icon, title, info box and
 * subtitle views fixed at construction, and holds the Album that a subclass's setItem stores and
 * binds into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Album;

public abstract class FolderCardBinding extends ViewDataBinding {
  public Album mItem;

  public final LinearLayout container;

  public final ImageView icon;

  public final TextView title;

  public final LinearLayout infoBox;

  public final TextView subtitle;

  public FolderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, TextView title, LinearLayout infoBox, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.infoBox = infoBox;
    this.subtitle = subtitle;
  }

  public abstract void setItem(Album item);
}
