/*
 * Binds one song row (title, artist, duration and track number) and highlights the row when its
 * song is the one the player reports. The song fields come from setSong. Whether the row is
 * current comes from two LiveData on the SongDetailViewModel, songInfo and playbackState, observed
 * as local fields 0 and 1. Setters and LiveData changes each raise their own dirty bit, and
 * executeBindings masks those bits to refresh only the affected views. The row counts as current
 * when songInfo's id equals the song's id; the playing container and the hidden index also depend
 * on the playback state.
 */
package app.binding;

import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.widgets.MusicVisualizer;

import app.common.DurationFormatter;
import app.music.model.Notice;
import app.music.model.PlaybackState;
import app.viewmodel.coroutines.SongDetailViewModel;
import kotlin.jvm.internal.Intrinsics;

public class PlayingItemBinding extends AbstractSongItemBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textViewContainer, 7);
        VIEW_IDS.put(R.id.container, 8);
        VIEW_IDS.put(R.id.visualizer, 9);
        VIEW_IDS.put(R.id.item_menu, 10);
    }

    public final LinearLayout playingContainer;
    /**
     * Bit 1 means songInfo changed, bit 2 playbackState changed, bit 4 the song was set, bit 8 the
     * view model was set, and bit 16 the first bind. It is read and written under
     * synchronized(this).
     */
    public long dirtyFlags;

    public PlayingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private PlayingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters. bindings[5] is the title and [3] the subtitle, [4] goes to
        // durationView, [2] to positionView and [1] to indexView. [6] is kept below as
        // playingContainer, and the visualizer in [9] is not stored.
        super(bindingComponent, root, 2, (TextView) bindings[5], (TextView) bindings[3], (View) bindings[8], (ImageButton) bindings[10], (TextView) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (MusicVisualizer) bindings[9]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        this.playingContainer = (LinearLayout) bindings[6];
        this.playingContainer.setTag(null);
        this.durationView.setTag(null);
        this.positionView.setTag(null);
        this.indexView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 16 lies inside masks 31, 20 and 29, so the first pass sets every view.
        synchronized(this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is songInfo and 1 is playbackState, matching the indexes given to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSongInfo(object, fieldId);
            case 1 :
                return onChangeViewModelPlaybackState(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSongInfo(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelPlaybackState(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.music.model.Song songItem = song;
        int playerState = 0;
        int songItemPosition = 0;
        app.viewmodel.coroutines.SongDetailViewModel viewModel = this.viewModel;
        int songItemIndex = 0;
        String songItemTitle = null;
        String songItemDuration = null;
        boolean isCurrentSong = false;
        String songItemSubtitle = null;
        Notice viewModelSongInfoValue = null;

        // Mask 31 takes any change, so the current-song test is recomputed on every pass; it mixes
        // the song with both LiveData.
        long test = dirtyFlags & 31;
        if (test != 0) {
            // Mask 20 is bits 4 and 16, so song text is read only when the song is set or on the
            // first pass. For example, a playbackState change alone gives 2 & 20 = 0, and the
            // texts are left untouched.
            if ((dirtyFlags & 20) != 0) {
                if (songItem != null) {
                    songItemIndex = songItem.getTrackNumber();
                    songItemSubtitle = songItem.getArtist();
                    songItemDuration = DurationFormatter.formatter.format(songItem.getDuration());
                    songItemTitle = songItem.getTitle();
                }
                songItemPosition = safeUnbox(songItemIndex);
            }

            // A missing song and a missing songInfo value both count as id 0, so two missing
            // values compare equal.
            long songItemId = songItem != null ? songItem.id : 0;

            LiveData<Notice> viewModelSongInfo = null;
            LiveData<PlaybackState> viewModelPlaybackState = null;

            if (viewModel != null) {
                viewModelSongInfo = viewModel.songInfo;
                viewModelPlaybackState = viewModel.playbackState;
            }

            // These run even when the view model is null; passing null removes the previous
            // observers.
            updateLiveDataRegistration(0, viewModelSongInfo);
            updateLiveDataRegistration(1, viewModelPlaybackState);

            if (viewModelSongInfo != null)
                viewModelSongInfoValue = viewModelSongInfo.getValue();

            PlaybackState viewModelPlaybackStateValue = null;

            if (viewModelPlaybackState != null)
                viewModelPlaybackStateValue = viewModelPlaybackState.getValue();

            long currentSongId = viewModelSongInfoValue != null ? viewModelSongInfoValue.id : 0;

            int playerState1 = 0;
            // With no playback value the state stays 0 (PlaybackStateCompat.STATE_NONE), so the
            // index is kept visible.
            if (viewModelPlaybackStateValue != null)
                playerState1 = viewModelPlaybackStateValue.state;

            boolean isActive = currentSongId == songItemId;
            playerState = safeUnbox(playerState1);

            isCurrentSong = safeUnbox(isActive);
        }

        if ((dirtyFlags & 20) != 0) {
            adapters.TextBindingAdapter.bindText(this.titleView, songItemTitle);
            adapters.TextBindingAdapter.bindText(this.subtitleView, songItemSubtitle);
            // positionView receives the formatted duration text, which is set as HTML.
            ui.binding.ViewBindingAdapters.setHtmlText(this.positionView, songItemDuration);
            TextView indexText = indexView;
            Intrinsics.checkNotNullParameter(indexText, "view");
            // Track number 0, including a missing song, shows "-"; track 7 shows "7".
            indexText.setText((songItemPosition == 0) ? "-" : String.valueOf(songItemPosition));
        }

        // Mask 29 is bits 1, 4, 8 and 16. The fades follow song, songInfo and view-model changes
        // but skip bit 2, because isCurrentSong does not depend on the playback state.
        if ((dirtyFlags & 29) != 0) {
            ui.binding.ViewBindingAdapters.animateTextFade(this.titleView, isCurrentSong, false);

            ui.binding.ViewBindingAdapters.animateTextFade(this.subtitleView, isCurrentSong, false);

            ui.binding.ViewBindingAdapters.animateTextFade(this.durationView, isCurrentSong, false);

            ui.binding.ViewBindingAdapters.animateTextFade(this.positionView, isCurrentSong, true);
        }
        // The playing container and index visibility use both isCurrentSong and playerState, so
        // they are applied on any change.
        if (test != 0) {
            ui.binding.ViewBindingAdapters.setPlaybackVisibility(this.playingContainer, isCurrentSong, playerState);

            TextView view = indexView;
            Intrinsics.checkNotNullParameter(view, "view");
            // the index is hidden while this song is the one playing
            if (isCurrentSong && playerState == PlaybackStateCompat.STATE_PLAYING)
                view.setVisibility(View.INVISIBLE);
            else
                view.setVisibility(View.VISIBLE);

            ui.binding.ViewBindingAdapters.animateTextFade(this.indexView, isCurrentSong, isCurrentSong);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void setSong(app.music.model.Song newVal) {

        // The field is set before bit 4, so the scheduled pass rereads the texts and compares the
        // new id.
        this.song = newVal;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SongDetailViewModel newVal) {

        // Bit 8 makes the next pass re-register songInfo and playbackState from the new model.
        this.viewModel = newVal;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
}
