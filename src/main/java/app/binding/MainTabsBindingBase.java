/*
 * Abstract holder for the main tabbed screen's coordinator layout, title, view pager and tab
 * layout, plus the showTabs flag. The constructor also receives the app bar, icon, menu, option
 * text, search button and collapsing toolbar, but it stores only those four views in fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.viewmodel.coroutines.MainScreenViewModel;

public abstract class MainTabsBindingBase extends ViewDataBinding {

  // views
  public final CoordinatorLayout coordinatorLayout;
  public final TextView titleText;
  public final ViewPager viewPager;
  public final TabLayout tabLayout;

  //data
  public Boolean showTabs;


  public MainTabsBindingBase(
      Object bindingComponent,
      View root,
      int localFieldCount,
      AppBarLayout appBarLayout,
      ImageView icon,
      CoordinatorLayout coordinatorLayout,
      ImageButton menu,
      TextView titleText,
      TextView optionSelected,
      ViewPager viewPager,
      ImageButton rippleBackground,
      TabLayout tabLayout,
      CollapsingToolbarLayout collapsingToolbarLayout
  ) {
    super(bindingComponent, root, localFieldCount);

    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * Subclasses store the value, mark it dirty and request a rebind; MainTabsBinding uses it to
   * hide the title.
   */
  public abstract void setShowTabs(Boolean showTabs);
  public abstract void setViewModel(MainScreenViewModel viewModel);
}
