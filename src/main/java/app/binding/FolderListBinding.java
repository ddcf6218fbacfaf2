/*
 * Binds a folder's title and favorite state to a header with back, search, menu and play buttons.
 * setFolder and setViewModel each raise a dirty bit, the favorite LiveData raises its own bit
 * through onFieldChange, and executeBindings consumes all bits at once. The favorite flag is
 * re-read on any bit (mask 0xf), while the title is only rewritten when the folder changes or on
 * the first bind (mask 0xc).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import app.music.model.Playlist;
import app.viewmodel.coroutines.MainScreenViewModel;

public class FolderListBinding extends ControlsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.search, 4);
    sViewsWithIds.put(R.id.menu, 5);
    sViewsWithIds.put(R.id.folder_list_container, 6);
  }

  // dirty flag
  public long dirtyFlags = -1L;
  // views
  public final TextView titleText;

  public FolderListBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 7, sViewsWithIds));
  }

  private FolderListBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the one observed LiveData, the favorite state, kept under local
    // field id 0.
    super(bindingComponent, root, 1, (ImageButton) bindings[1], (ImageButton) bindings[3],
        (LinearLayout) bindings[6], (ImageButton) bindings[5], (ImageButton) bindings[4]);
    this.playButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null); // main container
    this.titleText = (TextView) bindings[2]; // title
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x8 is the initial-bind bit; the others are 0x1 for a favorite LiveData change, 0x2 for a
      // new view model and 0x4 for a new folder.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final MainScreenViewModel viewModel = this.mViewModel;
    final Playlist folder = this.mFolder;

    boolean folderInFavorites = false;

    String name = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // A null folder queries favorites for id 0.
      long folderId = folder != null ? folder.id : 0;

      // view model observable
      LiveData<Boolean> viewModelFolderInFavorites = null;

      if (viewModel != null) {
        viewModelFolderInFavorites = viewModel.isFavorite(folderId);
      }
      // Registering on every pass moves observation to the LiveData of the current view model and
      // folder, or to none when there is no view model.
      updateLiveDataRegistration(0, viewModelFolderInFavorites);

      // safeUnbox turns a missing view model, a missing LiveData or an unset value into false.
      folderInFavorites = safeUnbox(
          viewModelFolderInFavorites != null ? viewModelFolderInFavorites.getValue() : null);
    }

    if ((dirtyFlags & 0xcL) != 0) {

      if (folder != null) {
        // folder.name
        name = folder.name;
      }
    }

    // For example, setViewModel alone sets 0x2, which passes this 0xf test but fails 0xc, so the
    // icon is refreshed and the title is left as it is.
    if ((dirtyFlags & 0xfL) != 0) {

      ViewBindingAdapters.setFavoriteIcon(this.playButton, folderInFavorites);
    }

    if ((dirtyFlags & 0xcL) != 0) {

      TextBindingAdapter.setText(this.titleText, name);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelIsFavorite((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 sets the favorite bit and returns true, which lets the base class schedule a
   * rebind.
   */
  private boolean onChangeViewModelIsFavorite(LiveData<Boolean> viewModelIsFavorite, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFolder(Playlist folder) {
    this.mFolder = folder;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setViewModel(MainScreenViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

}
