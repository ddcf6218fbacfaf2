/*
 * Binds one song row and highlights it when it is the song the playback view model reports as
 * current. Song fields feed the text views and artwork. The view model's songInfo and
 * playbackState LiveData, observed in slots 0 and 1, decide isCurrentSong and the state passed to
 * menuLayout. Each input has a dirty bit, and executeBindings reruns only the view updates whose
 * inputs changed, after copying and clearing the bits under the lock.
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
import androidx.lifecycle.LiveData;

import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.widgets.MusicVisualizer;
import app.music.model.Notice;
import app.music.model.PlaybackState;
import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;

public class SongItemBindingImpl extends SongItemBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 0x1 is a new songInfo value, 0x2 is a new playbackState value, 0x4 means songItem was
     * set, 0x8 means the view model was set and 0x10 is the initial bind. Mask 0x14 drives the
     * text and artwork, 0x1d the fades, and 0x1f the menu layout.
     */
    public long dirtyFlags = -1L;

    /**
     * Taken from slot 6; it receives isCurrentSong and the playback state on every pass.
     */
    public final LinearLayout menuLayout;

    static {
        // container, textViewContainer, visualizer and item_menu map to slots 7 through 10.
        viewIdMap.put(R.id.container, 7);
        viewIdMap.put(R.id.textViewContainer, 8);
        viewIdMap.put(R.id.visualizer, 9);
        viewIdMap.put(R.id.item_menu, 10);
    }

    public SongItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 11, viewIdMap));
    }

    private SongItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for songInfo and 1 for playbackState.
        super(bindingComponent, root, 2
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[1]
                , (ImageButton) bindings[10]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[2]
                , (MusicVisualizer) bindings[9]
                );
        this.title.setTag(null);
        this.artist.setTag(null);
        this.artwork.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.menuLayout = (LinearLayout) bindings[6];
        this.menuLayout.setTag(null);
        this.duration.setTag(null);
        this.album.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePlaybackViewModelSongInfo((LiveData<Notice>) object, fieldId);
        case 1 :
            return onChangePlaybackViewModelPlaybackState((LiveData<PlaybackState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackViewModelSongInfo(LiveData<Notice> PlaybackViewModelSongInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelPlaybackState(LiveData<PlaybackState> PlaybackViewModelPlaybackState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Song songItem = this.songItem;
        SongDetailViewModel playbackViewModel = this.playbackViewModel;
        LiveData<Notice> songInfoValue = null;
        LiveData<PlaybackState> playbackStateValue = null;
        Notice songInfoValueSongInfo = null;
        PlaybackState playbackStatePlaybackState = null;
        long songItemAlbumId = 0;
        java.lang.String songItemArtist = null;
        java.lang.String songItemAlbum = null;
        java.lang.String songItemTitle = null;
        long songItemId = 0;
        long songInfoId = 0;
        int playbackStateState = 0;
        int playbackStateSafeUnbox = 0;
        boolean isCurrentSong = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Text and artwork fields are read only when the song or the initial bit changed.
                if ((dirtyFlags & 0x14L) != 0 && songItem != null) {
                    // read songItem.albumId
                    songItemAlbumId = songItem.getAlbumId();
                    // read songItem.artist
                    songItemArtist = songItem.getArtist();
                    // read songItem.album
                    songItemAlbum = songItem.getAlbum();
                    // read songItem.title
                    songItemTitle = songItem.getTitle();
                }

                // The id is read on every pass because a new current song (bit 0x1) must be
                // compared against this row even when the row's own song is unchanged.
                if (songItem != null) {
                    // read songItem.id
                    songItemId = songItem.id;
                }

                if (playbackViewModel != null) {
                    // read playbackViewModel.songInfo
                    songInfoValue = playbackViewModel.songInfo;
                    // read playbackViewModel.playbackState
                    playbackStateValue = playbackViewModel.playbackState;
                }
            // Both LiveData are re-registered on each pass, following the current view model; with
            // no view model, null is passed for both slots.
            updateLiveDataRegistration(0, songInfoValue);
            updateLiveDataRegistration(1, playbackStateValue);

            if (songInfoValue != null) {
                // read playbackViewModel.songInfo.getValue()
                songInfoValueSongInfo = songInfoValue.getValue();
            }

            if (playbackStateValue != null) {
                // read playbackViewModel.playbackState.getValue()
                playbackStatePlaybackState = playbackStateValue.getValue();
            }

                // A missing view model, LiveData or value leaves the id and the state at 0.
                if (songInfoValueSongInfo != null) {
                    // read playbackViewModel.songInfo.getValue().id
                    songInfoId = songInfoValueSongInfo.id;
                }

                if (playbackStatePlaybackState != null) {
                    // read playbackViewModel.playbackState.getValue().state
                    playbackStateState = playbackStatePlaybackState.state;
                }
            // read songItem.id == playbackViewModel.songInfo.getValue().id
            boolean songIdsMatch = songInfoId == songItemId;
            // The values are already primitives, so safeUnbox returns them as they are. For
            // example, row id 12 and current id 12 give isCurrentSong true, while 12 and 15 give
            // false.
            playbackStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(playbackStateState);
            isCurrentSong = androidx.databinding.ViewDataBinding.safeUnbox(songIdsMatch);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            t0.b_2.a(this.title, songItemTitle);
            t0.b_2.a(this.artist, songItemArtist);
            ViewBindingAdapters.loadAlbumArt(this.artwork, songItemAlbumId, false, false);
            ViewBindingAdapters.setHtmlText(this.album, songItemAlbum);
        }
        // Mask 0x1d leaves out bit 0x2, so a playbackState change alone does not rerun the fades.
        // The album fade passes true as its last flag; the other three pass false.
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindingAdapters.animateTextFade(this.title, isCurrentSong, false);
            ViewBindingAdapters.animateTextFade(this.artist, isCurrentSong, false);
            ViewBindingAdapters.animateTextFade(this.duration, isCurrentSong, false);
            ViewBindingAdapters.animateTextFade(this.album, isCurrentSong, true);
        }
        // Runs on any bit, because both the id match and the playback state feed it.
        if ((dirtyFlags & 0x1fL) != 0) {
            ViewBindingAdapters.setPlaybackVisibility(this.menuLayout, isCurrentSong, playbackStateSafeUnbox);
        }
    }

    @Override
    public void setSongItem(Song SongItem) {
        // Bit 0x4 re-applies the text, artwork and highlight for this song; listeners are told of
        // property id 17.
        this.songItem = SongItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setPlaybackViewModel(SongDetailViewModel PlaybackViewModel) {
        // Bit 0x8 re-registers both LiveData and recomputes the highlight; listeners are told of
        // property id 22.
        this.playbackViewModel = PlaybackViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
