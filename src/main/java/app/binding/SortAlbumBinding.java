/*
 * Binds an album count to a header label as a plural string from R.plurals.number_of_albums.
 * setCount sets bit 0x1 and the constructor sets 0x2. b() clears them under the lock and sets the
 * label when either is present. No LiveData is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.mimera.audioplayer.R;

import adapters.TextBindingAdapter;

public class SortAlbumBinding extends SortHeaderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Maps R.id.sort_album to slot 2, the ImageButton given to the superclass as sortButton.
    sViewsWithIds.put(R.id.sort_album, 2);
  }

  public SortAlbumBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 3, sViewsWithIds));
  }

  private SortAlbumBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageButton) bindings[2]
        );
    this.headerRow.setTag(null);
    this.sortLabel.setTag(null);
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
    Integer count = mCount;
    String countText = null;
    long countFlags = dirtyFlags & 0x3L;

    if (countFlags != 0L) {
      // The count is both the plural quantity and the format argument, so 5 selects the form for 5
      // and fills in 5. count.intValue() has no null check, so mCount must be non-null in every
      // pass with a bit set, including the first, which already carries 0x2.
      countText = sortLabel.getResources().getQuantityString(R.plurals.number_of_albums, count.intValue(), count);
    }
    if (countFlags != 0L) {
      TextBindingAdapter.setText(this.sortLabel, countText);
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
  public void setCount(Integer count) {
    this.mCount = count;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(2);
    k();
  }
}
