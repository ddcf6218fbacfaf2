/*
 * Binds the player controls bar. Song title, artist text and album art come from
 * SongDetailViewModel.songInfo, the play/pause icon from its playbackState, and the visibility of
 * shuffle and repeat from the extra-info flag of SettingsViewModel. The setters and the three
 * field handlers record changes by ORing bits into pendingUpdates under the object lock. b() takes
 * and clears them atomically and refreshes only views whose inputs are dirty. Bits: 0x1 notice,
 * 0x2 extra-info flag, 0x4 playback state, 0x8 player view model, 0x10 library view model, 0x20
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.music.model.Notice;
import app.music.model.PlaybackState;
import app.viewmodel.coroutines.IsExtraActionsContinuation;
import app.viewmodel.coroutines.SettingsViewModel;
import app.viewmodel.coroutines.SongDetailViewModel;

import ab.a_2;
import t0.b_2;
import ui.binding.ViewBindingAdapters;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.mimera.audioplayer.R;

public class PlayerControlsBinding extends PlayerControlsBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingUpdates;

    static {
        // Indexes 7 to 15 are views with ids. Indexes 0 to 6 are cast by position in the private
        // constructor, for example 0 to the root ConstraintLayout and 2 to the TextView kept as
        // trackInfoText.
        viewIdMap.put(R.id.nav_host_fragment, 7);
        viewIdMap.put(R.id.create_playList, 8);
        viewIdMap.put(R.id.add_song, 9);
        viewIdMap.put(R.id.bottom_controls, 10);
        viewIdMap.put(R.id.container, 11);
        viewIdMap.put(R.id.listViewTextContainer, 12);
        viewIdMap.put(R.id.extra_actions, 13);
        viewIdMap.put(R.id.play_container, 14);
        viewIdMap.put(R.id.progress_circular, 15);
    }


    public PlayerControlsBinding(androidx.databinding.e_2 componentBinding, View rootView) {
        this(componentBinding, rootView, ViewDataBinding.g(componentBinding, rootView, 16, viewIdMap));
    }

    // Views are mapped once and passed on to this constructor.
    private PlayerControlsBinding(androidx.databinding.e_2 componentBinding, View rootView, Object[] valuesCache) {
        // The 3 is the count of observed fields, matching the registrations at 0, 1 and 2 in b();
        // the cast order must follow the base constructor's parameters, not the field names.
        super(componentBinding, rootView, 3 ,
                (ImageButton) valuesCache[9],
                (TextView) valuesCache[3],
                (CardView) valuesCache[10],
                (ImageButton) valuesCache[5],
                (RelativeLayout) valuesCache[11],
                (ImageButton) valuesCache[8],
                (RelativeLayout) valuesCache[13],
                (LinearLayout) valuesCache[12],
                (ConstraintLayout) valuesCache[0],
                (ImageView) valuesCache[1],
                (FrameLayout) valuesCache[7],
                (ImageButton) valuesCache[6],
                (RelativeLayout) valuesCache[14],
                (ImageButton) valuesCache[4],
                (CircularProgressBar) valuesCache[15],
                (TextView) valuesCache[2]);
        this.pendingUpdates = -1L;
        this.titleText.setTag(null);
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        this.artworkView.setTag(null);
        this.shuffleButton.setTag(null);
        this.repeatButton.setTag(null);
        this.trackInfoText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Every mask in b() includes 0x20, so the first pass fills all views.
            this.pendingUpdates = 0x20L;
        }
        k();
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingUpdates;
            this.pendingUpdates = 0;
        }

        SettingsViewModel nowPlayingViewModel = this.playerViewModel;
        SongDetailViewModel songViewModel = this.libraryViewModel;

        // 0x2A means extra-info flag, player view model or first pass. Example: setPlayerViewModel
        // leaves 0x8, which passes this mask but not 0x35, so only shuffle and repeat are touched.
        long extraActionsFlags = 0x2aL & dirtyFlags;
        boolean observerCount = false;

        if (extraActionsFlags != 0) {
            LiveData isExtraActions;
            if (nowPlayingViewModel != null) {
                // a_2.c is called with the view model and a new IsExtraActionsContinuation on
                // every pass that enters this branch, including one caused only by a change of the
                // flag.
                a_2.c(nowPlayingViewModel, null, null, new IsExtraActionsContinuation(nowPlayingViewModel, null), 3, null);
                isExtraActions = nowPlayingViewModel.getExtraInfoFlag();
            } else {
                isExtraActions = null;
            }
            updateLiveDataRegistration(1, isExtraActions);
            // A missing view model or a null value becomes false, and that false reaches
            // setViewVisibility for both buttons.
            observerCount = ViewDataBinding.safeUnbox(isExtraActions != null ? (Boolean) isExtraActions.getValue() : null);
        }

        int playbackStatus;
        String songName;
        long albumId;
        String trackInfo;

        // 0x35 is the union of the notice mask 0x31 and the playback mask 0x34. The defaults set
        // on skipped branches never reach a view, because each value is applied only under the
        // same mask that computed it.
        if ((0x35L & dirtyFlags) != 0) {

            if ((0x31L & dirtyFlags) != 0) {
                LiveData<Notice> cachedValue;
                if (songViewModel != null) {
                    cachedValue = songViewModel.songInfo;
                } else {
                    cachedValue = null;
                }
                // Registered again on each matching pass so field 0 follows songInfo of the
                // library view model set last.
                updateLiveDataRegistration(0, cachedValue);

                Notice songInfo;
                if (cachedValue != null) {
                    songInfo = cachedValue.getValue();
                } else {
                    songInfo = null;
                }
                if (songInfo != null) {
                    songName = songInfo.title;
                    albumId = songInfo.album;
                    trackInfo = songInfo.artist;
                } else {
                    // With no notice yet, title and artist are null and album art is requested for
                    // id 0.
                    albumId = 0;
                    trackInfo = null;
                    songName = null;
                }
            } else {
                albumId = 0;
                trackInfo = null;
                songName = null;
            }

            if ((0x34L & dirtyFlags) != 0) {
                LiveData<PlaybackState> playbackState2;
                if (songViewModel != null) {
                    playbackState2 = songViewModel.playbackState;
                } else {
                    playbackState2 = null;
                }
                updateLiveDataRegistration(2, playbackState2);

                PlaybackState value;
                if (playbackState2 != null) {
                    value = playbackState2.getValue();
                } else {
                    value = null;
                }

                // A null state or no view model gives status 0 to setPlayPauseIcon.
                playbackStatus = ViewDataBinding.safeUnbox(value != null ? value.status : 0);
            } else {
                playbackStatus = 0;
            }
        } else {
            albumId = 0;
            trackInfo = null;
            songName = null;
            playbackStatus = 0;
        }

        if ((0x31L & dirtyFlags) != 0) {
            b_2.a(this.titleText, songName);
            ViewBindingAdapters.loadAlbumArt(this.artworkView, albumId, true, false);
            b_2.a(this.trackInfoText, trackInfo);
        }

        if ((0x34L & dirtyFlags) != 0) {
            ViewBindingAdapters.setPlayPauseIcon(this.playButton, playbackStatus);
        }

        if (extraActionsFlags != 0) {
            ViewBindingAdapters.setViewVisibility(this.shuffleButton, observerCount, false);
            ViewBindingAdapters.setViewVisibility(this.repeatButton, observerCount, false);
        }

        // 0x20 is set only by the constructor, so trackInfoText is marked selected once and not on
        // later passes.
        if ((0x20L & dirtyFlags) != 0) {
            ViewBindingAdapters.setSelectedState(this.trackInfoText, true);
        }

    }

    @Override
    public boolean h(int fieldId, Object fieldData, int bindingId) {
        // Field ids match the updateLiveDataRegistration(...) calls in b(): 0 notice, 1 extra actions, 2 playback state.
        switch (fieldId) {
            case 0:
                return onNoticeChanged((LiveData<Notice>) fieldData, bindingId);
            case 1:
                return onExtraActionsChanged((LiveData<Boolean>) fieldData, bindingId);
            case 2:
                return onPlaybackStateChanged((LiveData<PlaybackState>) fieldData, bindingId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets its own bit and returns true only for bindingId 0; any other id returns
     * false and leaves pendingUpdates unchanged.
     */
    private boolean onNoticeChanged(LiveData<Notice> notice, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.pendingUpdates |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onExtraActionsChanged(LiveData<Boolean> isExtraActions, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.pendingUpdates |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlaybackStateChanged(LiveData<PlaybackState> playbackState, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.pendingUpdates |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean d() {
        synchronized (this) {
            return this.pendingUpdates != 0;
        }
    }

    @Override
    public void setPlayerViewModel(SettingsViewModel viewModel) {

        this.playerViewModel = viewModel;
        synchronized (this) {
            this.pendingUpdates |= 0x8L;
        }
        a(13);
        k();

    }

    @Override
    public void setLibraryViewModel(SongDetailViewModel viewModel) {
        this.libraryViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in both 0x31 and 0x34, so a new library view model re-registers fields 0 and
            // 2 and refreshes texts, art and the play icon.
            this.pendingUpdates |= 0x10L;
        }
        a(22);
        k();

    }

}
