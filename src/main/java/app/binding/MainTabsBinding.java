/*
 * Binds the main tabbed screen. setShowTabs stores a Boolean and raises bit 0x1, and
 * executeBindings hides the title text when tabs are shown. Bit 0x4, set only by the constructor,
 * runs one-time setup that turns on outline clipping for the view pager. No LiveData is observed,
 * so onFieldChange never marks anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import app.viewmodel.coroutines.MainScreenViewModel;

public class MainTabsBinding extends MainTabsBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 9 hold views that have no binding expression; the private constructor casts them
    // at the same indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.option_selected, 6);
    sViewsWithIds.put(R.id.search, 7);
    sViewsWithIds.put(R.id.menu, 8);
    sViewsWithIds.put(R.id.tabs_container, 9);
  }

  // data
  public long dirtyFlags = -1L;

  public MainTabsBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 10, sViewsWithIds));
  }

  private MainTabsBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the coordinator layout, 1 the view pager and 2 the title text; only these three
    // have their tags cleared.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (ImageView) bindings[5],
        (CoordinatorLayout) bindings[0], (ImageButton) bindings[8], (TextView) bindings[2],
        (TextView) bindings[6], (ViewPager) bindings[1], (ImageButton) bindings[7],
        (TabLayout) bindings[9], (CollapsingToolbarLayout) bindings[4]);

    this.coordinatorLayout.setTag(null);
    this.titleText.setTag(null);
    this.viewPager.setTag(null);

    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Starts with only the initial-bind bit, so the first pass applies both the visibility and
      // the clipping setup.
      dirtyFlags = 0x4L;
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

    final Boolean showTabs = this.showTabs;
    int titleVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox maps a null showTabs to false.
      boolean showTabsRoot = safeUnbox(showTabs);

      if ((dirtyFlags & 0x5L) != 0) {
        if (showTabsRoot) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // titleVisibility stays 0, which is View.VISIBLE, unless tabs are shown. For example,
      // setShowTabs(true) gives GONE, and setShowTabs(null) keeps the title visible.
      if (showTabsRoot) {
        titleVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // title text
      this.titleText.setVisibility(titleVisibility);
    }

    // Only the constructor sets 0x4, so clipping is applied once, on the first bind.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindingAdapters.setClipToOutlineEnabled(this.viewPager, true);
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
  public boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    return false;
  }


  @Override
  public void setViewModel(MainScreenViewModel viewModel) {
  }

  @Override
  public void setShowTabs(Boolean showTabs) {
    this.showTabs = showTabs;

    synchronized (this) {
      dirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(6);
    super.requestRebind();
  }
}
