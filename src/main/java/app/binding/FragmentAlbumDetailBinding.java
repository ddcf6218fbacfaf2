/*
 * Binds an album's or playlist's page. The views come from one mapBindings pass. The setters mark
 * dirty bits and request a rebind, and executeBindings later reads folder and songCount to fill
 * the cover, title and playing time. The dirty bits are read and reset under the object's lock.
 * Only folder, songCount and the first bind change any view; the two view models are stored for
 * the layout but redraw nothing here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.DurationFormatter;
import app.music.model.Album;
import app.viewmodel.coroutines.AlbumViewModel;
import app.viewmodel.coroutines.MainScreenViewModel;

import com.mimera.audioplayer.R;

import ui.binding.ViewBindingAdapters;

/**
 * An album's or a playlist's page (fragment_album_detail): its cover, title and total playing time,
 * its buttons (tagged binding_1 to binding_9 in the order of PlayerControlsBinding2's constructor)
 * and the song list {@code @id/list}, which the screen fills.
 */
public class FragmentAlbumDetailBinding extends PlayerControlsBinding2 {
  /**
   * Maps view ids that carry no binding tag to their slot in the bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Dirty bits: 0x1 folder, 0x2 playerViewModel, 0x4 folderListViewModel, 0x8 songCount, 0x10
   * first bind.
   */
  public long mDirtyFlags = -1L;

  static {
    // The song list has an id but no binding expression, so this map gives it slot 10.
    sViewsWithIds.put(R.id.list, 10);
  }

  public FragmentAlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: 0 is the root, 1 to 9 are the tagged views passed to the parent, and 10 is the
    // song list, found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentAlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Slots 0 to 9 carried binding tags, which are needed only while mapping; the list at slot 10
    // was found by id and had none.
    for (int i = 0; i < 10; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // Lets a later binding lookup on the root view find this object.
    root.setTag(R.id.dataBinding, this);
    // Sets only the first-bind bit; it falls in both masks of executeBindings, so the first pass
    // fills every view once.
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Album album = folder;
    Integer count = songCount;
    // 0x11 is folder or first bind. A new folder redraws the cover and title, while setting only
    // playerViewModel (0x2) touches no view.
    if ((dirtyFlags & 0x11L) != 0L) {
      // The cover is keyed by the album id; a null album loads with id 0.
      ViewBindingAdapters.loadAlbumArt(this.iconView, album != null ? album.id : 0L, true, false);
      t0.b_2.a(this.titleView, album != null ? album.title : null);
    }
    // 0x18 is songCount or first bind. format takes the Integer as milliseconds, so 185000 in UTC
    // shows as 03:05, and a null count clears the text.
    if ((dirtyFlags & 0x18L) != 0L) {
      // songCount holds the songs' total playing time in ms (PlaylistSongsObserver).
      t0.b_2.a(this.subtitleView, count != null ? DurationFormatter.formatter.format(count) : null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until executeBindings has cleared the bits.
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setFolder(Album folder) {
    this.folder = folder;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public void setPlayerViewModel(MainScreenViewModel playerViewModel) {
    this.playerViewModel = playerViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public void setFolderListViewModel(AlbumViewModel folderListViewModel) {
    this.folderListViewModel = folderListViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public void setSongCount(Integer songCount) {
    this.songCount = songCount;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
