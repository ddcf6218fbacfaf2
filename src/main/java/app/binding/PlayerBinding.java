/*
 * Binds the song detail screen. The current Song fills two text views and the album art, and the
 * view model's playback state LiveData drives a slide animation on the info container. setSongInfo
 * and setPlayerViewModel each raise a dirty bit, a new playback state raises its own bit through
 * onFieldChange, and executeBindings reads and clears all bits under the lock. The bits are 0x1
 * for a playback state change, 0x2 for a new song, 0x4 for a new view model and 0x8 for the first
 * bind, which also runs one-time sizing, selection and clipping setup.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import ui.binding.ViewBindingAdapters;
import app.music.model.PlaybackState;
import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.widgets.doubletap.DoubleTapView;
import app.common.DurationFormatter;

public class PlayerBinding extends PlayerBindingBase {

  /**
   * Slot 1 of the bindings array; it is kept only in this class and resized on the first bind.
   */
  public final RelativeLayout infoContainer2;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover_front, 6);
    sViewsWithIds.put(R.id.double_tap_view, 7);
    sViewsWithIds.put(R.id.back, 8);
    sViewsWithIds.put(R.id.menu_song_detail, 9);
    sViewsWithIds.put(R.id.info_container, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.album, 12);
  }

  // data
  public long dirtyFlags = -1L;

  public PlayerBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 13, sViewsWithIds));
  }

  private PlayerBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root container, 2 the RelativeLayout that the base class stores as
    // infoContainer, 3 the icon, and 4 and 5 the two text views. Local field count 1 covers the
    // playback state LiveData at id 0.
    super(bindingComponent, root, 1, (LinearLayout) bindings[12], (TextView) bindings[5],
        (ImageButton) bindings[8], (RelativeLayout) bindings[0], (LinearLayout) bindings[6],
        (DoubleTapView) bindings[7], (LinearLayout) bindings[10], (View) bindings[9],
        (ImageView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[2],
        (LinearLayout) bindings[11]);

    this.titleText.setTag(null);
    this.container.setTag(null);

    this.infoContainer2 = (RelativeLayout) bindings[1];
    this.infoContainer2.setTag(null); // info layout

    this.iconView.setTag(null);
    this.durationText.setTag(null);
    this.infoContainer.setTag(null);

    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Only the initial-bind bit is set, so the first pass runs every block, including the 0x8
      // setup.
      dirtyFlags = 0x8L;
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
    final long albumId;
    final Song songInfo = this.songInfo;
    String songArtist = null;
    String songTitle = null;

    // Mask 0xa catches a new song or the first bind; a null song yields null texts.
    if ((dirtyFlags & 0xaL) != 0) {


      if (songInfo != null) {
        // A null song uses album id 0.
        albumId = songInfo.getAlbumId();
        songArtist = songInfo.getArtist();
        songTitle = songInfo.getTitle();

      } else {
        albumId = 0;
      }

    } else {
      albumId = 0;
    }

    final PlaybackState playerViewModelPlaybackStateInfo;

    int playerViewModelPlaybackStateState = 0;

    final SongDetailViewModel playerViewModel = this.playerViewModel;
    final LiveData<PlaybackState> playerViewModelPlaybackState;

    // Mask 0xd catches a playback state change, a new view model or the first bind, but not a new
    // song.
    if ((dirtyFlags & 0xdL) != 0) {

      if (playerViewModel != null) {
        // playback state
        playerViewModelPlaybackState = playerViewModel.playbackState;
      } else {
        playerViewModelPlaybackState = null;
      }
      // Registering on every pass keeps observation on the current view model's LiveData and drops
      // it when the view model is null.
      updateLiveDataRegistration(0, playerViewModelPlaybackState);

      if (playerViewModelPlaybackState != null) {
        playerViewModelPlaybackStateInfo = playerViewModelPlaybackState.getValue();
      } else {
        playerViewModelPlaybackStateInfo = null;
      }


      // A missing state or view model leaves the state at 0.
      if (playerViewModelPlaybackStateInfo != null) {
        playerViewModelPlaybackStateState = playerViewModelPlaybackStateInfo.state;
      }
    }

    if ((dirtyFlags & 0xaL) != 0) {

      TextBindingAdapter.setText(this.titleText, songArtist);
      ViewBindingAdapters.loadAlbumArt(this.iconView, albumId, true, false);
      TextBindingAdapter.setText(this.durationText, songTitle);
    }

    if ((dirtyFlags & 0x8L) != 0) {

      ViewBindingAdapters.setSelectedState(this.titleText, true);

      // The same DurationFormatter size is computed for each use. infoContainer2 gets null as the
      // second argument and the size as the third, while infoContainer below gets the size in
      // both.
      ViewBindingAdapters.resizeView(this.infoContainer2, null, DurationFormatter.INSTANCE.getSize(this.mRoot.getContext()), false);

      ViewBindingAdapters.setSelectedState(this.durationText, true);

      ViewBindingAdapters.setClipToOutlineEnabled(this.infoContainer, true);
      ViewBindingAdapters.resizeView(this.infoContainer, DurationFormatter.INSTANCE.getSize(this.mRoot.getContext()), DurationFormatter.INSTANCE.getSize(this.mRoot.getContext()), false);
    }

    // For example, a new playback state sets only 0x1, so this block reruns the animation with the
    // new state while the song texts and the sizing are skipped.
    if ((dirtyFlags & 0xdL) != 0) {

      ViewBindingAdapters.animateSlide(this.infoContainer, playerViewModelPlaybackStateState);
    }
  }

  @Override
  public boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    switch (localFieldId) {
      case 0:
        return onChangePlayerViewModelPlaybackState((LiveData<PlaybackState>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePlayerViewModelPlaybackState(
      LiveData<PlaybackState> playerViewModelPlaybackState,
      int fieldId
  ) {
    // Only fieldId 0 sets the playback bit and returns true so that the base class schedules a
    // rebind.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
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
  public void setSongInfo(Song songInfo) {
    this.songInfo = songInfo;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setPlayerViewModel(SongDetailViewModel playerViewModel) {
    this.playerViewModel = playerViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

}
