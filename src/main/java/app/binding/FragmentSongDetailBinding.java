/*
 * Binds the now-playing screen to a SongDetailViewModel. executeBindings registers its songInfo
 * and playbackState LiveData and reads their current values into the title, artist, extra info and
 * the play, repeat and shuffle buttons. When either LiveData emits, onFieldChange sets that one's
 * dirty bit and the library schedules a rebind, so only the matching group of views is redrawn.
 * controlsViewModel is stored but drives no view here. All dirty bits are read and reset under the
 * object's lock.
 */
package app.binding;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.music.model.Notice;
import app.music.model.PlaybackState;
import app.viewmodel.coroutines.SettingsViewModel;
import app.viewmodel.coroutines.SongDetailViewModel;

import com.mimera.audioplayer.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import rm.com.audiowave.AudioWaveView;

import ui.binding.ViewBindingAdapters;

/**
 * The now-playing screen (fragment_song_detail): its 25 views are tagged binding_1 to binding_25 in
 * the order of PlayerBinding2's constructor; binding_26 to binding_28 are the extra info row, its
 * info and its file. It shows the current song's title, artist and extra info, and the session's
 * play, repeat and shuffle state on their buttons; the screen wires the buttons, the carousel and
 * the progress itself.
 */
public class FragmentSongDetailBinding extends PlayerBinding2 {

  /**
   * Dirty bits: 0x1 songInfo changed, 0x2 playingViewModel, 0x4 controlsViewModel, 0x8 first bind,
   * 0x10 playbackState changed.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout extraInfoRow;

  public final TextView extraInfoView;

  public final TextView pathView;

  public FragmentSongDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 29 slots: 0 is the root, 1 to 25 go to the parent, and 26 to 28 are kept here; no view is
    // mapped by id alone.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, null));
  }

  private FragmentSongDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of local fields, one per observed LiveData: songInfo is 0 and playbackState
    // is 1, matching the ids that onFieldChange tests.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[1]
        , (View) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[9]
        , (RelativeLayout) bindings[10]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[12]
        , (ImageButton) bindings[13]
        , (ImageButton) bindings[14]
        , (LinearLayout) bindings[15]
        , (ImageButton) bindings[16]
        , (ImageButton) bindings[17]
        , (AudioWaveView) bindings[18]
        , (ImageButton) bindings[19]
        , (ImageButton) bindings[20]
        , (ImageButton) bindings[21]
        , (DiscreteScrollView) bindings[22]
        , (TextView) bindings[23]
        , (ImageButton) bindings[24]
        , (View) bindings[25]
        );
    extraInfoRow = (LinearLayout) bindings[26];
    extraInfoView = (TextView) bindings[27];
    pathView = (TextView) bindings[28];
    // Clears the mapping tags on every slot once the views are held.
    for (int i = 0; i < bindings.length; i++) {
      ((View) bindings[i]).setTag(null);
    }
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Sets only the first-bind bit; 0x8 is in both masks below, so the first pass fills both
      // groups of views.
      mDirtyFlags = 0x8L;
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
    SongDetailViewModel viewModel = playingViewModel;
    LiveData<Notice> songInfo = null;
    Notice song = null;
    // 0xb is songInfo changed, playingViewModel set, or first bind.
    if ((dirtyFlags & 0xbL) != 0L) {
      if (viewModel != null) {
        songInfo = viewModel.songInfo;
      }
      // Registering ties this LiveData to local field 0 so that its changes reach onFieldChange;
      // with no view model this passes null and drops the old registration.
      updateLiveDataRegistration(0, songInfo);
      if (songInfo != null) {
        song = songInfo.getValue();
      }
      t0.b_2.a(this.titleView, song != null ? song.title : null);
      t0.b_2.a(this.artistView, song != null ? song.artist : null);
      // The description holds the song's TrackMetadata as JSON; a song without it shows no row.
      if (song == null || song.description.isEmpty()) {
        extraInfoRow.setVisibility(View.GONE);
      } else {
        // The extra info text and the path line are both filled from the same description string.
        ViewBindingAdapters.bindExtraInfo(extraInfoView, song.description);
        ViewBindingAdapters.bindSongTitle(pathView, song.description);
      }
    }
    LiveData<PlaybackState> playbackState = null;
    PlaybackState state = null;
    // 0x1a is playingViewModel set, first bind, or playbackState changed; a songInfo change alone
    // leaves the buttons as they are.
    if ((dirtyFlags & 0x1aL) != 0L) {
      if (viewModel != null) {
        playbackState = viewModel.playbackState;
      }
      updateLiveDataRegistration(1, playbackState);
      if (playbackState != null) {
        state = playbackState.getValue();
      }
      // With no state yet, the buttons get status 0 and repeat mode 0.
      ViewBindingAdapters.setPlayPauseIcon(this.playButton, state != null ? state.status : 0);
      ViewBindingAdapters.setRepeatIcon(this.repeatButton, state != null ? state.repeatMode : 0);
      // Only SHUFFLE_MODE_ALL tints the button; NONE, GROUP or a missing state leave it untinted.
      ViewBindingAdapters.setTintByState(this.shuffleButton, state != null && state.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 means the whole value changed. Returning true asks the library for a rebind, and
    // false ignores the event.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (localFieldId == 1 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPlayingViewModel(SongDetailViewModel playingViewModel) {
    this.playingViewModel = playingViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public void setControlsViewModel(SettingsViewModel controlsViewModel) {
    this.controlsViewModel = controlsViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }
}
