/*
 * Abstract binding base for a track row. It keeps the title, artist, row container, artwork, check
 * box and duration views, and holds the Song that a subclass's setTrack stores and binds into
 * them, as TrackRowBinding does.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Song;

public abstract class TrackItemBinding extends ViewDataBinding {
  /**
   * Set by TrackRowBinding.setTrack and read once at the start of each of its binding passes.
   */
  public Song mTrack;

  public final TextView title;

  public final TextView artist;

  public final RelativeLayout rowContainer;

  public final ImageView artwork;

  public final CheckBox checkBox;

  public final TextView duration;

  public TrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView artist, RelativeLayout rowContainer, ImageView artwork,
      LinearLayout listViewTextContainer, CheckBox checkBox, TextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.artist = artist;
    this.rowContainer = rowContainer;
    this.artwork = artwork;
    this.checkBox = checkBox;
    this.duration = duration;
  }

  public abstract void setTrack(Song track);
}
