/*
 * Binds a search result header whose title string picks which SearchData list drives it: "Album",
 * "Artist", or the song list for any other value. That list decides the header's visibility and
 * its plural count text, and the title alone decides extra RecyclerView padding for albums and
 * artists. setTitle sets bit 0x2 and setItemViewModel sets 0x4. A change of the observed search
 * LiveData sets 0x1, and the constructor sets 0x8. b() clears the bits under the lock and reruns
 * each view update whose mask they touch.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.music.model.SearchData;
import app.viewmodel.coroutines.SearchViewModel;

import com.mimera.audioplayer.R;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public class AlbumHeaderBinding extends RecyclerBase {
  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public final LinearLayout mboundView1;

  public final TextView mboundView2;

  public AlbumHeaderBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 4, null));
  }

  private AlbumHeaderBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView) bindings[3]);
    this.recyclerView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x8 is set only here, so outline clipping on the RecyclerView happens on the first
      // pass alone.
      this.mDirtyFlags = 0x8L;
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
    String type = mTitle;
    SearchViewModel itemViewModel = mItemViewModel;
    // Mask 0xf covers every bit, so visibility and count are recomputed on any change, including
    // the first pass.
    long searchFlags = dirtyFlags & 0xfL;
    SearchData d = null;
    boolean isVisible;

    // 63344207 is "Album".hashCode(), 1969736551 is "Artist".hashCode()
    if (searchFlags != 0L) {
      LiveData<SearchData> viewModelSearchResult;
      if (itemViewModel != null) {
        viewModelSearchResult = itemViewModel.getSearchResult();
      } else {
        viewModelSearchResult = null;
      }
      // Registers the current search LiveData, or null when no view model is set, under local
      // field 0, which h() routes to onChangeItemViewModelSearchResult.
      updateLiveDataRegistration(0, viewModelSearchResult);
      if (viewModelSearchResult != null) {
        d = viewModelSearchResult.getValue();
      }
      if (d != null) {
        // checkNotNullParameter throws on a null title, so mTitle must be set whenever a pass runs
        // with results present.
        Intrinsics.checkNotNullParameter(type, "type");
        int hashCode = type.hashCode();
        boolean empty;
        // The hash picks the branch and equals() confirms it, so a different string with the same
        // hash still falls to songList. For example, title "Song" with two songs gives empty false
        // and isVisible true.
        if (hashCode != 63344207) {
          if (hashCode == 1969736551 && type.equals("Artist")) {
            empty = d.artistList.isEmpty();
          } else {
            empty = d.songList.isEmpty();
          }
        } else if (type.equals("Album")) {
          empty = d.albumList.isEmpty();
        } else {
          empty = d.songList.isEmpty();
        }
        isVisible = !empty;
      } else {
        // With no results yet, isVisible stays false whatever the title.
        isVisible = false;
      }
    } else {
      isVisible = false;
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      ViewBindingAdapters.setClipToOutlineEnabled(this.recyclerView, true);
    }
    // Mask 0xa runs this on a title change or the first pass. It needs no view model or results,
    // but the title must be non-null because of the check below.
    if ((dirtyFlags & 0xaL) != 0L) {
      View view = this.recyclerView;
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(type, "type");
      int dimensionPixelSize = view.getResources().getDimensionPixelSize(R.dimen.padding_12);
      int hashCode = type.hashCode();
      // For "Album" and "Artist", top and right padding become R.dimen.padding_12 in pixels, while
      // left and bottom keep their current values. Any other title leaves the padding as it is.
      if (hashCode != 63344207 ? hashCode == 1969736551 && type.equals("Artist") : type.equals("Album")) {
        Integer top = dimensionPixelSize;
        Integer right = dimensionPixelSize;
        Intrinsics.checkNotNullParameter(view, "$this$setPaddings");
        view.setPadding(view.getPaddingLeft(), top != null ? top.intValue() : view.getPaddingTop(),
            right != null ? right.intValue() : view.getPaddingRight(), view.getPaddingBottom());
      }
    }
    if (searchFlags != 0L) {
      ViewBindingAdapters.setViewVisibility(this.mboundView1, isVisible, false);
    }
    // The count needs the results: before the first search there are none to count.
    if (searchFlags != 0L && d != null) {
      TextView countView = this.mboundView2;
      Intrinsics.checkNotNullParameter(countView, "view");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(d, "data");
      int hashCode = type.hashCode();
      List<?> items;
      if (hashCode != 63344207) {
        if (hashCode == 1969736551 && type.equals("Artist")) {
          items = d.artistList;
        } else {
          items = d.songList;
        }
      } else if (type.equals("Album")) {
        items = d.albumList;
      } else {
        items = d.songList;
      }
      // Uses the same list choice as the visibility step. For example, "Artist" with 3 artists
      // passes 3 both as the quantity for R.plurals.number_of_artists and as its format argument.
      int size = items.size();
      int typeHashCode = type.hashCode();
      int pluralsId;
      if (typeHashCode != 63344207) {
        if (typeHashCode == 1969736551 && type.equals("Artist")) {
          pluralsId = R.plurals.number_of_artists;
        } else {
          pluralsId = R.plurals.number_of_songs;
        }
      } else if (type.equals("Album")) {
        pluralsId = R.plurals.number_of_albums;
      } else {
        pluralsId = R.plurals.number_of_songs;
      }
      countView.setText(countView.getResources().getQuantityString(pluralsId, size, Integer.valueOf(size)));
    }
  }

  @Override
  public boolean h(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelSearchResult((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemViewModelSearchResult(LiveData itemViewModelSearchResult, int fieldId) {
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
  public void setTitle(String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    a(21);
    k();
  }

  @Override
  public void setItemViewModel(SearchViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    a(22);
    k();
  }
}
