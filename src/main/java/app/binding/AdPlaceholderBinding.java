/*
 * Binds a FolderViewModel to a layout that holds an ad FrameLayout and a TextView whose visibility
 * is driven by whether the folder list is null or empty. Three bits in mDirtyFlags record what
 * changed: 0x1 is set by the folder LiveData change handler, 0x2 by setViewModel, and 0x4 once by
 * the constructor. b() takes and clears those bits under the lock, then recomputes only when one
 * of them is set. d() reports whether any bit is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;

import app.music.model.Playlist;
import app.viewmodel.coroutines.FolderViewModel;

import com.mimera.audioplayer.R;

import ui.binding.ViewBindingAdapters;

import java.util.List;

public class AdPlaceholderBinding extends PlayerPanelBinding {
  /**
   * Maps R.id.nativeAdPlaceHolder to slot 3 of the bindings array, which the private constructor
   * casts to the FrameLayout handed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final TextView mboundView2;

  static {
    sViewsWithIds.put(R.id.nativeAdPlaceHolder, 3);
  }

  public AdPlaceholderBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 4, sViewsWithIds));
  }

  private AdPlaceholderBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Starts with only bit 0x4, which falls inside b()'s 0x7 mask, so the first pass already
      // computes visibility. With no view model yet, the list counts as empty.
      mDirtyFlags = 0x4L;
    }
    k();
  }

  @Override
  public boolean h(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetFolders((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGetFolders(LiveData viewModelGetFolders, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step means a bit ORed in by a setter on another thread
      // is either seen now or left for the next pass, never lost.
      mDirtyFlags = 0L;
    }
    FolderViewModel viewModel = mViewModel;
    long foldersFlags = dirtyFlags & 0x7L;
    boolean viewModelGetFoldersValueIsNullOrEmpty;

    if (foldersFlags != 0L) {
      List<Playlist> viewModelGetFoldersValue = null;
      LiveData<List<Playlist>> viewModelGetFolders;
      if (viewModel != null) {
        viewModelGetFolders = viewModel.getFolders();
      } else {
        viewModelGetFolders = null;
      }
      // Registers the current LiveData, or null when no view model is set, under local field 0,
      // the id that h() routes to onChangeViewModelGetFolders.
      updateLiveDataRegistration(0, viewModelGetFolders);
      if (viewModelGetFolders != null) {
        viewModelGetFoldersValue = viewModelGetFolders.getValue();
      }
      viewModelGetFoldersValueIsNullOrEmpty =
          !((viewModelGetFoldersValue != null ? viewModelGetFoldersValue.size() : 0) > 0);
    } else {
      viewModelGetFoldersValueIsNullOrEmpty = false;
    }
    if (foldersFlags != 0L) {
      ViewBindingAdapters.setViewVisibility(this.mboundView2, viewModelGetFoldersValueIsNullOrEmpty, false);
    }
  }

  @Override
  public boolean d() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void setViewModel(FolderViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    a(22);
    k();
  }
}
