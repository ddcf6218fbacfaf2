/*
 * Binds one Album to a row showing album art loaded by the album's id, the title, the artist, and
 * a third text. That text shows the artist count, or R.string.unknown when the count is zero. No
 * LiveData is observed, so the only dirty bits are 0x1 from setItem and 0x2 from the constructor.
 * b() clears both under the lock and rebinds all four views when either is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import app.music.model.Album;

import com.mimera.audioplayer.R;

import adapters.TextBindingAdapter;
import ui.binding.ViewBindingAdapters;

public class InfoItemBinding extends ImageItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final TextView mboundView2;

  public final TextView mboundView3;

  public final TextView mboundView4;

  static {
    // Maps R.id.info to slot 5, passed to the superclass as its LinearLayout argument.
    sViewsWithIds.put(R.id.info, 5);
  }

  public InfoItemBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 6, sViewsWithIds));
  }

  private InfoItemBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[5]
        );
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    Album item = mItem;
    long itemFlags = dirtyFlags & 0x3L;
    int itemArtistCount;
    String itemTitle;
    long itemId;
    String itemArtist;
    boolean isUnknownArtist;

    if (itemFlags != 0L) {
      if (item != null) {
        itemArtistCount = item.artistCount;
        itemTitle = item.title;
        itemId = item.id;
        itemArtist = item.artist;
      } else {
        itemId = 0L;
        itemArtist = null;
        itemArtistCount = 0;
        itemTitle = null;
      }
      // A count of zero, which is also the result with no item, selects the unknown text. For
      // example, artistCount 0 shows R.string.unknown and artistCount 3 shows "3".
      isUnknownArtist = itemArtistCount == 0;
      if (itemFlags != 0L) {
        if (isUnknownArtist) {
          // These bits go only into the local copy and pick which text is built below: 0x8 for
          // unknown, 0x4 for the numeric count.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    } else {
      itemId = 0L;
      itemArtist = null;
      itemArtistCount = 0;
      itemTitle = null;
      isUnknownArtist = false;
    }
    // String.valueOf runs only on the 0x4 branch, so the count is formatted only when it will be
    // shown.
    String artistCountText = (dirtyFlags & 0x4L) != 0L ? String.valueOf(itemArtistCount) : null;
    long textFlags = dirtyFlags & 0x3L;
    String countOrUnknown = textFlags != 0L
        ? isUnknownArtist ? mboundView4.getResources().getString(R.string.unknown) : artistCountText
        : null;
    if (textFlags != 0L) {
      // With no item, the art is loaded for id 0 and all three texts are null.
      ViewBindingAdapters.loadAlbumArt(this.icon, itemId, false, false);
      TextBindingAdapter.setText(this.mboundView2, itemTitle);
      TextBindingAdapter.setText(this.mboundView3, itemArtist);
      TextBindingAdapter.setText(this.mboundView4, countOrUnknown);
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
  public boolean h(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(Album item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(1);
    k();
  }
}
