/*
 * Shows an artist count as a plural label next to a sort button. setCount stores the number and
 * raises bit 0x1. executeBindings formats it with the number_of_artists plurals when that bit, or
 * the constructor's initial bit 0x2, is set. The button has no binding expression and is reached
 * only by its id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import adapters.TextBindingAdapter;
import com.mimera.audioplayer.R;

public class SortArtistBinding extends AlbumCountBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sort_artist, 2);
  }

  // data
  public long dirtyFlags = -1L;

  public SortArtistBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 3, sViewsWithIds));
  }

  private SortArtistBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the container, 1 the label and 2 the sort button found through sViewsWithIds.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1],
        (ImageButton) bindings[2]);

    this.container.setTag(null);
    this.label.setTag(null);

    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 2;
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

    String stringCount = null;
    final Integer viewModelArtistsCount = this.count;

    if ((dirtyFlags & 0x3L) != 0) {
      // The count is unboxed with intValue to pick the plural form and is passed boxed as the
      // format argument, so it must be non-null whenever this runs, including the first bind. With
      // 3, the plural form for 3 is chosen and filled with 3.
      stringCount = this.label.getResources().getQuantityString(R.plurals.number_of_artists, viewModelArtistsCount.intValue(), viewModelArtistsCount);
    }

    if ((dirtyFlags & 0x3L) != 0) {

      TextBindingAdapter.setText(this.label, stringCount);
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
    return false;
  }

  @Override
  public void setCount(Integer count) {
    this.count = count;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

}
