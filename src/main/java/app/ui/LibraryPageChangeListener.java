/*
 * Tracks the library ViewPager's selected page. Each selection is saved in the repository's
 * preferences and reported to the song view model as either the playlists page or another page.
 * Only onPageSelected does anything.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;
import app.calnoro.CalnoRoFragment;
import kotlin.reflect.KProperty;

public final class LibraryPageChangeListener implements ViewPager.OnPageChangeListener {
   public final LibraryFragment fragment;

   public LibraryPageChangeListener(LibraryFragment fragment, TabPagerAdapter adapter) {
      this.fragment = fragment;
   }

   /**
    * Scroll offsets and scroll state changes are not used.
    */
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageSelected(int position) {
      CalnoRoFragment baseFragment = this.fragment;
      KProperty[] properties = LibraryFragment.delegatedProperties;
      // Saves the selected page index. LibraryFragment reads it back on view creation, with 2 as
      // the default. apply() writes asynchronously.
      SharedPreferences.Editor editor = baseFragment.getRepository().preferences.edit();
      // A swipe from page 2 to page 1 stores 1 and calls onPlaylistsPageSelected, and moving on to
      // page 3 stores 3 and calls onOtherPageSelected.
      editor.putInt("last_option_selected", position);
      editor.apply();
      // Index 1 is the playlists page because of the order in which LibraryFragment adds pages.
      // Every other index takes the other branch.
      if (position == 1) {
         this.fragment.getSongViewModel().onPlaylistsPageSelected();
      } else {
         this.fragment.getSongViewModel().onOtherPageSelected();
      }
   }
}
