/*
 * Abstract holder for a player controls layout with a back button and title, artist and album
 * texts, plus a SongDetailViewModel that subclasses set through setPlayerViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.coroutines.SongDetailViewModel;

public abstract class PlayerControlsBindingBase2 extends ViewDataBinding {

  // view models
  public SongDetailViewModel playerViewModel;

  // views
  public final ImageButton backButton;
  public final TextView titleText;
  public final TextView artistText;
  public final TextView albumText;



  public PlayerControlsBindingBase2(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageButton navigateBack,
      ImageButton back,
      LinearLayout scroller,
      TextView title,
      TextView artist,
      TextView album


  ) {
    super(bindingComponent, root, localFieldCount);
    // backButton takes the back argument; navigateBack and scroller are accepted but not kept in
    // fields.
    this.backButton = back;
    this.titleText = title;
    this.artistText = artist;
    this.albumText = album;

  }

  public abstract void setPlayerViewModel(SongDetailViewModel viewModel);



}
