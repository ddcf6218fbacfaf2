/*
 * Binds an Artist to a list row. setArtistInfo stores the artist and raises a dirty bit.
 * executeBindings later reads and clears the bits under the lock, then pushes the artist's art,
 * name and a combined albums-and-songs count into the views. Bit 0x1 marks a new artist and bit
 * 0x2, set by the constructor, forces the first full bind; both are tested together with mask 0x3.
 * The row observes no LiveData, so onFieldChange never marks anything dirty.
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

import adapters.TextBindingAdapter;
import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import app.music.model.Artist;
import kotlin.jvm.internal.Intrinsics;

public class ArtistItemBinding extends ArtistItemBindingBase {

  /**
   * Maps the layout ids of views that have no binding expression to their slot in the bindings
   * array. container goes to slot 4 and show_details to slot 5, the same indexes the private
   * constructor casts.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.show_details, 5);
  }

  public long dirtyFlags = -1L;
  public final TextView countText;

  public ArtistItemBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 6, sViewsWithIds));
  }

  private ArtistItemBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, 1 the icon, 2 the summary text and 3 the count text;
    // these slot numbers must stay in step with sViewsWithIds.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (ImageView) bindings[1],
        (LinearLayout) bindings[5], (TextView) bindings[2]);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.countText = (TextView) bindings[3]; // count
    this.countText.setTag(null);
    this.summaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the -1 start value with only the initial-bind bit 0x2, so the first
      // executeBindings fills every view even before an artist is set.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copy and clear under the lock so that a setter running during the bind sets its bit for the
    // next pass instead of having it lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    long artistId = 0;
    String artistName = null;
    final String albumSongs;

    final Artist artistInfo = this.artistInfo;

    if ((dirtyFlags & 0x3L) != 0) {

      final int artistNumberOfSongs;
      final int artistNumberOfAlbums;

      // With a null artist, id 0 and both counts 0 are used, so the row shows the zero-count
      // plurals and a null name.
      if (artistInfo != null) {
        artistId = artistInfo.id;
        artistName = artistInfo.name;
        artistNumberOfSongs = artistInfo.songCount;
        artistNumberOfAlbums = (int) artistInfo.albumCount;
      } else {
        artistNumberOfAlbums = 0;
        artistNumberOfSongs = 0;
      }

      // number of songs
      // The plural form and the formatted number both come from the same count.
      final String countString = this.countText.getResources()
          .getQuantityString(R.plurals.number_of_songs, artistNumberOfSongs, Integer.valueOf(artistNumberOfSongs));

      // number of albums, then songs
      // The albums text comes first, then ", ", then the songs text. With 2 albums and 15 songs,
      // that is the albums plural for 2, then ", ", then the songs plural for 15.
      albumSongs = Intrinsics.stringPlus(Intrinsics.stringPlus(this.countText.getResources()
          .getQuantityString(R.plurals.number_of_albums, artistNumberOfAlbums, Integer.valueOf(artistNumberOfAlbums)), ", "), countString);

    } else {
      albumSongs = null;
    }

    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.loadAlbumArt(this.iconView, artistId, false, false);
      TextBindingAdapter.setText(this.countText, albumSongs);
      TextBindingAdapter.setText(this.summaryText, artistName);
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
  public void setArtistInfo(Artist artistInfo) {
    this.artistInfo = artistInfo;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

}
