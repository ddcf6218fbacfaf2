/*
 * Abstract holder for the song detail screen's views, its view model and the current Song.
 * Subclasses implement the two setters to mark dirty bits and request a rebind. The constructor
 * stores seven of the views it receives; the album layout, back button, scroller and title layout
 * are accepted but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;
import com.mimera.audioplayer.ui.widgets.doubletap.DoubleTapView;

public abstract class PlayerBindingBase extends ViewDataBinding {
  // views binding
  public final TextView titleText;
  public final RelativeLayout container;
  public final DoubleTapView doubleTapView;
  public final View coverView;
  public final ImageView iconView;
  public final TextView durationText;
  public final RelativeLayout infoContainer;

  // view model
  public SongDetailViewModel playerViewModel;

  // data
  public Song songInfo;

  public PlayerBindingBase(
      Object bindingComponent,
      View root,
      int localFieldCount,
      LinearLayout albumLayout,
      TextView titleText,
      ImageButton back,
      RelativeLayout container,
      LinearLayout scroller,
      DoubleTapView doubleTapView,
      LinearLayout infoContainer,
      View coverView,
      ImageView iconView,
      TextView durationText,
      RelativeLayout infoContainer2,
      LinearLayout title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.doubleTapView = doubleTapView;
    this.coverView = coverView;
    this.iconView = iconView;
    this.durationText = durationText;
    // The infoContainer field takes the infoContainer2 argument, a RelativeLayout; the
    // LinearLayout passed as infoContainer is not stored.
    this.infoContainer = infoContainer2;
  }
  public abstract void setSongInfo(Song song);
  public abstract void setPlayerViewModel(SongDetailViewModel viewModel);
}
