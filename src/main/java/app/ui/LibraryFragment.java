/*
 * Library screen. onCreateView inflates the layout and stores its binding in an AutoClearBinding.
 * onViewCreated reads showTabs from the host activity, which must be a MainActivity. Only when
 * showTabs is true does it build a six-page pager of child fragments, select the last stored page
 * and link the tab row to it. In both cases it then gives the layout the song view model and the
 * showTabs flag, runs the bindings at once and sets the view lifecycle owner. findViewById caches
 * lookups in viewById until onDestroyView clears it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;
import app.binding.MainTabsBindingBase;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
import com.mimera.audioplayer.utils.AutoClearBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import ub.Reflection;
import app.calnoro.BaseFragment;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.Objects;

public final class LibraryFragment extends BaseFragment {
   public static final KProperty[] delegatedProperties;
   /**
    * Cache of views by id for findViewById; null until the first lookup.
    */
   public HashMap viewById;
   public final AutoClearBinding binding = new AutoClearBinding<MainTabsBindingBase>(this);

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewById;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public View findViewById(int id) {
      if (this.viewById == null) {
         this.viewById = new HashMap();
      }

      // A miss, including a stored null, searches the current view again. With no view the result
      // is null and nothing is stored.
      View cached = (View)this.viewById.get(id);
      View result = cached;
      if (cached == null) {
         cached = this.getView();
         if (cached == null) {
            result = null;
         } else {
            cached = cached.findViewById(id);
            result = cached;
            this.viewById.put(id, cached);
         }
      }

      return result;
   }

   public final MainTabsBindingBase getBinding() {
      // Valid only after onCreateView has stored the binding.
      return (MainTabsBindingBase)this.binding.getValue(this, delegatedProperties[0]);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      MainTabsBindingBase tabsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, viewGroup, false);
      this.binding.setValue(this, delegatedProperties[0], tabsBinding);
      return this.getBinding().mRoot;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The cast throws ClassCastException if the host activity is not a MainActivity.
      boolean showTabs = ((MainActivity)this.requireActivity()).showTabs;
      if (showTabs) {
         MainTabsBindingBase tabsBinding = this.getBinding();
         // Read from the same binding as tabsBinding, so this pager and tabsBinding.viewPager are
         // the same view.
         ViewPager pager = this.getBinding().viewPager;
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pagerSortMode");
         // The pages are this screen's: a pager made again after back gets its own pages, not those of the old pager.
         FragmentManager fragmentManager = this.getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
         // Pages are added in this order: 0 favorites, 1 playlists, 2 songs, 3 albums, 4 artists,
         // 5 folders. LibraryPageChangeListener relies on 1 being playlists, and the default of 2
         // selects songs.
         TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
         FavoriteFragment favoriteFragment = new FavoriteFragment();

         String favoritesTitle = this.getString(R.string.favorites);
         Intrinsics.checkNotNullExpressionValue(favoritesTitle, "getString(R.string.favorites)");

         adapter.addFragment(favoriteFragment, favoritesTitle);
         PlaylistFragment playlistFragment = new PlaylistFragment();

         String playlistsTitle = this.getString(R.string.playlists);
         Intrinsics.checkNotNullExpressionValue(playlistsTitle, "getString(R.string.playlists)");

         adapter.addFragment(playlistFragment, playlistsTitle);
         AllSongsFragment songsFragment = new AllSongsFragment();

         String songsTitle = this.getString(R.string.songs);
         Intrinsics.checkNotNullExpressionValue(songsTitle, "getString(R.string.songs)");
         adapter.addFragment(songsFragment, songsTitle);
         AlbumFragment albumFragment = new AlbumFragment();

         String albumsTitle = this.getString(R.string.albums);
         Intrinsics.checkNotNullExpressionValue(albumsTitle, "getString(R.string.albums)");
         adapter.addFragment(albumFragment, albumsTitle);

         ArtistFragment artistFragment = new ArtistFragment();

         String artistsTitle = this.getString(R.string.artists);
         Intrinsics.checkNotNullExpressionValue(artistsTitle, "getString(R.string.artists)");
         adapter.addFragment(artistFragment, artistsTitle);
         FolderFragment folderFragment = new FolderFragment();
         String foldersTitle = this.getString(R.string.folders);
         Intrinsics.checkNotNullExpressionValue(foldersTitle, "getString(R.string.folders)");
         adapter.addFragment(folderFragment, foldersTitle);
         // The adapter is set only after all six pages are added, so the pager sees the full count
         // from the start.
         pager.setAdapter(adapter);

         LibraryPageChangeListener pageChangeListener = new LibraryPageChangeListener(this, adapter);
         pager.addOnPageChangeListener(pageChangeListener);
         // Restores the stored page without animation; with nothing stored it is 2, songs.
         // ViewPager clamps an index outside 0 to 5 to the nearest valid page.
         pager.setCurrentItem(this.getRepository().preferences.getInt("last_option_selected", 2), false);
         // Runs after the adapter and current page are set, so the tab row is built from the
         // filled pager.
         tabsBinding.tabLayout.setupWithViewPager(tabsBinding.viewPager);
      }

      // These steps run whether or not the tabs were built.
      MainTabsBindingBase libraryBinding = this.getBinding();
      libraryBinding.setViewModel(this.getSongViewModel());
      libraryBinding.setShowTabs(showTabs);
      // Applies the values at once. setLifecycleOwner then lets LiveData used by the layout follow
      // the view's lifecycle.
      libraryBinding.executePendingBindings();
      libraryBinding.setLifecycleOwner(this.getViewLifecycleOwner());
   }

   static {
      // Holds one property reference, for binding, used as the key in every AutoClearBinding
      // access.
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl reference = new PropertyReference1Impl(LibraryFragment.class, "binding", "getBinding()Lcom/mimera/audioplayer/databinding/FragmentLibraryBinding;", 0);
      Objects.requireNonNull(Reflection.factory);
      properties[0] = reference;
      delegatedProperties = properties;
   }
}
