/*
 * Binds a MediaItem folder and a FavoriteViewModel to a screen with a RecyclerView, a TextView
 * filled by bindFavoriteName, and a TextView that is hidden once the folder has favorite songs.
 * The folder's id selects which favorite-song LiveData the view model returns. That LiveData is
 * observed as local field 0, and its changes set bit 0x1, while setFolder and setViewModel set 0x2
 * and 0x4. b() clears the bits under the lock and reruns only the updates whose masks they touch.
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
import androidx.recyclerview.widget.RecyclerView;

import app.music.model.MediaItem;
import app.music.model.Song;
import app.viewmodel.coroutines.FavoriteViewModel;

import com.mimera.audioplayer.R;

import ui.binding.ViewBindingAdapters;

import java.util.List;

public class ArtistListBinding extends PlaylistBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final TextView mboundView2;

  public final TextView mboundView3;

  static {
    // These ids fill slots 4 to 7 of the bindings array, which are cast and passed to the
    // superclass constructor.
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.menu, 6);
    sViewsWithIds.put(R.id.folder_list_container, 7);
  }

  public ArtistListBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 8, sViewsWithIds));
  }

  private ArtistListBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageButton) bindings[4]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[1]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[5]
        );
    this.trackList.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x8 is set only here, so outline clipping on trackList happens on the first pass
      // alone.
      mDirtyFlags = 0x8L;
    }
    k();
  }

  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MediaItem folder = mFolder;
    FavoriteViewModel viewModel = mViewModel;
    long songListFlags = dirtyFlags & 0xfL;
    int emptyTextVisibility = 0;
    if (songListFlags != 0L) {
      // With no folder the id 0 is used, so a view model set before the folder is asked for
      // songListFavorite(0).
      long folderId = folder != null ? folder.id : 0L;
      List<Song> viewModelSongListFavorite = null;
      LiveData<List<Song>> viewModelSongListFavoriteData;
      if (viewModel != null) {
        viewModelSongListFavoriteData = viewModel.songListFavorite(folderId);
      } else {
        viewModelSongListFavoriteData = null;
      }
      updateLiveDataRegistration(0, viewModelSongListFavoriteData);
      if (viewModelSongListFavoriteData != null) {
        viewModelSongListFavorite = viewModelSongListFavoriteData.getValue();
      }
      // A null list counts as empty. For example, 2 favorites give hasSongs true and the text
      // GONE, while 0 or null leave visibility 0, which is View.VISIBLE.
      boolean hasSongs = (viewModelSongListFavorite != null ? viewModelSongListFavorite.size() : 0) > 0;
      if (songListFlags != 0L) {
        dirtyFlags |= hasSongs ? 32L : 16L;
      }
      if (hasSongs) {
        emptyTextVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      ViewBindingAdapters.setClipToOutlineEnabled(this.trackList, true);
    }
    // Mask 0xa runs on a folder change or the first pass, since the name depends on neither the
    // view model nor the song list.
    if ((dirtyFlags & 0xaL) != 0L) {
      ViewBindingAdapters.bindFavoriteName(this.mboundView2, folder);
    }
    // Uses the same 0xf mask as the computation above, so emptyTextVisibility is never applied
    // without having been computed.
    if ((dirtyFlags & 0xfL) != 0L) {
      this.mboundView3.setVisibility(emptyTextVisibility);
    }
  }

  @Override
  public boolean h(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSongListFavorite((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSongListFavorite(LiveData viewModelSongListFavorite, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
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
  public void setFolder(MediaItem folder) {
    this.mFolder = folder;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    a(7);
    k();
  }

  @Override
  public void setViewModel(FavoriteViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    a(22);
    k();
  }
}
