/*
 * Binds one Song to a compact player row. setSongInfo stores the song and raises bit 0x1.
 * executeBindings fills the album, artist, HTML title and cover art when that bit, or the
 * constructor's initial bit 0x2, is set. Nothing is observed, so onFieldChange never marks
 * anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import adapters.TextBindingAdapter;
import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import app.music.model.Song;

public class PlayerSongBinding extends PlayerSongBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 5 to 7 hold the text container, separator and scroller, matching the indexes the
    // private constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewContainer, 5);
    sViewsWithIds.put(R.id.sep, 6);
    sViewsWithIds.put(R.id.scroller, 7);
  }

  public long dirtyFlags = -1L;

  public PlayerSongBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 8, sViewsWithIds));
  }

  private PlayerSongBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root container, 1 the cover image, 2 the title, 3 the secondary text and 4 the
    // primary text; slot 7, the scroller, is passed in as the divider view.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
        (RelativeLayout) bindings[0], (ImageView) bindings[1], (View) bindings[7],
        (TextView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[2]);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.container.setTag(null);
    this.coverView.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;

    // Take and clear the bits under the lock so that a song set mid-bind is bound again on the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final Song songInfo = this.songInfo;
    String songTitle = null;
    String songArtist = null;
    long songArtId = 0;
    String songAlbum = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null song every text is null and the art is loaded for album id 0.
      if (songInfo != null) {
        songTitle = songInfo.getTitle();
        songArtId = songInfo.getAlbumId();
        songArtist = songInfo.getArtist();
        songAlbum = songInfo.getAlbum();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // primaryText shows the album, secondaryText the artist, and titleText the title as HTML.
      TextBindingAdapter.setText(this.primaryText, songAlbum);
      TextBindingAdapter.setText(this.secondaryText, songArtist);
      ViewBindingAdapters.loadAlbumArt(this.coverView, songArtId, false, false);
      ViewBindingAdapters.setHtmlText(this.titleText, songTitle);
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
  public void setSongInfo(Song songInfo) {
    this.songInfo = songInfo;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

}
