package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.music.model.Playlist;
import app.viewmodel.coroutines.MainScreenViewModel;

/**
 * Base binding for folder controls. mFolder is the Playlist they act on and mViewModel is the
 * MainScreenViewModel they use.
 */
public abstract class ControlsBinding extends ViewDataBinding {
  public Playlist mFolder;

  public MainScreenViewModel mViewModel;

  public final ImageButton playButton;

  public ControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton playButton, ImageButton reset, LinearLayout buttonContainer,
      ImageButton delete, ImageButton rename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
  }

  public abstract void setFolder(Playlist folder);

  public abstract void setViewModel(MainScreenViewModel viewModel);
}
