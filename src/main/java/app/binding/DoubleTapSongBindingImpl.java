/*
 * Binds a song detail view that has a double-tap area. A Song supplies the artwork, the artist
 * shown in titleText and the album shown in durationText. The view model's playbackState LiveData,
 * observed in slot 0, drives a slide animation on infoContainer. Setters and the LiveData callback
 * each set a dirty bit and request a rebind; executeBindings takes and clears the bits under the
 * lock and updates only the views whose inputs changed.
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
import com.mimera.audioplayer.ui.widgets.doubletap.DoubleTapView;
import app.music.model.PlaybackState;
import app.music.model.Song;
import app.common.DurationFormatter;
import app.viewmodel.coroutines.SongDetailViewModel;

public class DoubleTapSongBindingImpl extends PlayerBindingBase  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 0x1 is a new playbackState value, 0x2 means songInfo was set, 0x4 means
     * playerViewModel was set and 0x8 is the initial bind. Masks combine them: 0xa for the song
     * text and artwork, 0xd for the playback state, and 0x8 alone for one-time setup.
     */
    public long dirtyFlags = -1L;

    static {
        // Maps the layout ids to slots 5 through 10 of the bindings array that the private
        // constructor casts.
        viewIdMap.put(R.id.double_tap_view, 5);
        viewIdMap.put(R.id.back, 6);
        viewIdMap.put(R.id.menu_song_detail, 7);
        viewIdMap.put(R.id.info_container, 8);
        viewIdMap.put(R.id.title, 9);
        viewIdMap.put(R.id.album, 10);
    }

    public DoubleTapSongBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 11, viewIdMap));
    }

    private DoubleTapSongBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the view model's playbackState, which executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[10]
                , (TextView) bindings[4]
                , (ImageButton) bindings[6]
                , (RelativeLayout) bindings[0]
                , null
                , (DoubleTapView) bindings[5]
                , (LinearLayout) bindings[8]
                , (View) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[9]
                );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.durationText.setTag(null);
        this.infoContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x8L;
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
            return onChangePlayerViewModelPlaybackState((LiveData<PlaybackState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelPlaybackState(LiveData<PlaybackState> PlayerViewModelPlaybackState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to request a rebind; any other id leaves
        // the bits unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
        Song songInfo = this.songInfo;
        SongDetailViewModel playerViewModel = this.playerViewModel;
        int playbackStateState = 0;
        LiveData<PlaybackState> playbackStateValue = null;
        PlaybackState playbackStatePlaybackState = null;

        long albumIdLong = 0;
        java.lang.String songInfoArtist = null;
        java.lang.String songInfoAlbum = null;

        // With no song, the album id stays 0 and both texts stay null, and those values are still
        // applied to the views.
        if ((dirtyFlags & 0xaL) != 0) {

                if (songInfo != null) {
                    // read songInfo.albumId
                    albumIdLong = songInfo.getAlbumId();
                    // read songInfo.artist
                    songInfoArtist = songInfo.getArtist();
                    // read songInfo.album
                    songInfoAlbum = songInfo.getAlbum();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (playerViewModel != null) {
                    // read playerViewModel.playbackState
                    playbackStateValue = playerViewModel.playbackState;
                }
            // Re-pointing slot 0 on each such pass moves the observation to the current view
            // model's LiveData, or to null when there is no view model.
            updateLiveDataRegistration(0, playbackStateValue);

            if (playbackStateValue != null) {
                // read playerViewModel.playbackState.getValue()
                playbackStatePlaybackState = playbackStateValue.getValue();
            }

                // A missing view model, LiveData or value leaves the state at 0, and animateSlide
                // then receives 0.
                if (playbackStatePlaybackState != null) {
                    // read playerViewModel.playbackState.getValue().state
                    playbackStateState = playbackStatePlaybackState.state;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            t0.b_2.a(this.titleText, songInfoArtist);
            ViewBindingAdapters.loadAlbumArt(this.iconView, albumIdLong, true, false);
            t0.b_2.a(this.durationText, songInfoAlbum);
        }
        // No setter or field callback here sets 0x8, so this setup follows the constructor's
        // initial bit. It sets the selected state on both texts, enables outline clipping, and
        // passes the same DurationFormatter.getItemSize value twice to resizeView.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setSelectedState(this.titleText, true);
            ViewBindingAdapters.setSelectedState(this.durationText, true);
            ViewBindingAdapters.setClipToOutlineEnabled(this.infoContainer, true);
            ViewBindingAdapters.resizeView(this.infoContainer, DurationFormatter.INSTANCE.getItemSize(this.e.getContext()), DurationFormatter.INSTANCE.getItemSize(this.e.getContext()), false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters.animateSlide(this.infoContainer, playbackStateState);
        }
    }

    @Override
    public void setSongInfo(Song SongInfo) {
        // Bit 0x2 re-applies only the song texts and artwork; listeners are told of property id
        // 17.
        this.songInfo = SongInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setPlayerViewModel(SongDetailViewModel PlayerViewModel) {
        // Bit 0x4 re-reads playbackState and re-registers its observer; listeners are told of
        // property id 22.
        this.playerViewModel = PlayerViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
