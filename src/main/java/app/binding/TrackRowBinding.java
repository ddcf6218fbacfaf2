/*
 * Binds one Song to a track row: title, artist, album art loaded by album id, a check box from the
 * song's isChecked field, and a duration formatted by DurationFormatter. setTrack sets bit 0x1 and
 * the constructor sets bit 0x2. b() clears them under the lock and, when either is set, pushes all
 * five values to the views together. No LiveData is observed, so h() always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import app.common.DurationFormatter;
import app.music.model.Song;

import com.mimera.audioplayer.R;

import adapters.CheckedBindings;
import adapters.TextBindingAdapter;
import ui.binding.ViewBindingAdapters;

public class TrackRowBinding extends TrackItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Maps R.id.listViewTextContainer to slot 6, passed to the superclass constructor.
    sViewsWithIds.put(R.id.listViewTextContainer, 6);
  }

  public TrackRowBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 7, sViewsWithIds));
  }

  private TrackRowBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[6]
        , (CheckBox) bindings[5]
        , (TextView) bindings[2]
        );
    this.title.setTag(null);
    this.artist.setTag(null);
    this.rowContainer.setTag(null);
    this.artwork.setTag(null);
    this.checkBox.setTag(null);
    this.duration.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    k();
  }

  @Override
  public void b() {
    long dirtyFlags;
    long trackAlbumArt;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The album id defaults to 0, so with no track the artwork is loaded for id 0, alongside
      // null texts and an unchecked box.
      trackAlbumArt = 0L;
      mDirtyFlags = 0L;
    }
    Song track = mTrack;
    long trackFlags = dirtyFlags & 0x3L;
    String trackTitle = null;
    boolean trackIsChecked;
    String trackArtistName;
    String trackFormattedDuration;

    if (trackFlags != 0L && track != null) {
      // The getters and the formatter run only when a bit is set and a track exists, so a pass
      // with no pending bit does no formatting.
      trackFormattedDuration = DurationFormatter.formatter.format(track.getDuration());
      trackAlbumArt = track.getAlbumId();
      trackIsChecked = track.isChecked;
      trackArtistName = track.getArtist();
      trackTitle = track.getTitle();
    } else {
      trackIsChecked = false;
      trackFormattedDuration = null;
      trackArtistName = null;
    }
    if (trackFlags != 0L) {
      TextBindingAdapter.setText(this.title, trackTitle);
      TextBindingAdapter.setText(this.artist, trackArtistName);
      ViewBindingAdapters.loadAlbumArt(this.artwork, trackAlbumArt, false, false);
      // The box is set from the song's field rather than observed, so a later change to isChecked
      // reaches the view only in a pass with a bit set.
      CheckedBindings.setChecked(this.checkBox, trackIsChecked);
      TextBindingAdapter.setText(this.duration, trackFormattedDuration);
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
  public void setTrack(Song track) {
    this.mTrack = track;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(17);
    k();
  }
}
