/*
 * Abstract binding base for an option row. It keeps the icon, the row container and a divider
 * view, and holds the PlaybackProgress whose icon, title and divider fields a subclass's setOption
 * binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.music.model.PlaybackProgress;

public abstract class OptionItemBinding extends ViewDataBinding {
  public PlaybackProgress mOption;

  public final ImageView icon;

  public final ConstraintLayout container;

  public final View divider;

  public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout linearLayout5, ConstraintLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.divider = divider;
  }

  public abstract void setOption(PlaybackProgress option);
}
