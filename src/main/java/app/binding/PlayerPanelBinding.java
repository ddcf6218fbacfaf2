/*
 * Abstract binding base that keeps the ad FrameLayout and holds the FolderViewModel that
 * subclasses such as AdPlaceholderBinding observe once it is given through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.coroutines.FolderViewModel;

public abstract class PlayerPanelBinding extends ViewDataBinding {
  public FolderViewModel mViewModel;

  public final FrameLayout adContainer;

  public PlayerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  public abstract void setViewModel(FolderViewModel viewModel);
}
