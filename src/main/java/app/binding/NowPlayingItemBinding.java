/*
 * Binds one song row that reacts to playback. The song fills the album, artist, title and artwork
 * views, and the SongDetailViewModel's songInfo and playbackState LiveData decide whether this row
 * is current and what state its artwork container shows. The setters and the two LiveData
 * callbacks set separate bits in mDirtyFlags. b() takes and clears them under the lock, so each
 * view group is updated only when a bit it depends on is set. The row counts as playing when the
 * songInfo id equals the song's id, and the constructor sets bit 16 so the first pass updates
 * every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.widgets.MusicVisualizer;

import ui.binding.ViewBindingAdapters;
import app.music.model.Notice;
import app.music.model.PlaybackState;
import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;

public class NowPlayingItemBinding extends NowPlayingBase {
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearLayout artworkContainer;

    /**
     * Bits: 1 means the songInfo value changed, 2 the playbackState value changed, 4 the song was
     * replaced, 8 the view model was replaced, and 16 marks the first pass. Guarded by the object
     * lock.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Maps ids of the views with no binding expression to slots 7 to 10 of the views array; slots
     * 1 to 6 are the views b() writes to.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.listViewTextContainer, 7);
        viewIdMap.put(R.id.visualizer, 8);
        viewIdMap.put(R.id.selected, 9);
        viewIdMap.put(R.id.item_menu, 10);
    }
    
    public NowPlayingItemBinding(@NonNull e_2 _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.g(_bindingComponent, _root, 11, viewIdMap));
    }

    private NowPlayingItemBinding(e_2 _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 2, (TextView) views[5], (TextView) views[3], (RelativeLayout) views[0],
                (ImageView) views[1], (ImageButton) views[10], (LinearLayout) views[7], (ImageButton) views[9],
                (TextView) views[2], (MusicVisualizer) views[8]);
        this.albumText.setTag(null);
        this.artistText.setTag(null);
        this.itemContainer.setTag(null);
        this.artwork.setTag(null);
        this.durationText = (TextView) views[4];
        this.durationText.setTag(null);
        this.artworkContainer = (LinearLayout) views[6];
        this.artworkContainer.setTag(null);
        this.titleText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 16;
        }
        k();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Song item = mSong;
        final SongDetailViewModel vm = mViewModel;
        LiveData<PlaybackState> playbackState = null;
        java.lang.String artistStringData = null;
        LiveData<Notice> notice = null;
        int state = 0;
        boolean isPlaying = false;
        long id = 0;
        java.lang.String titleStringData = null;
        java.lang.String albumStringData = null;

        if ((dirtyFlags & 31) != 0) {

            // Song text, art and album id are read only for a new song or the first pass, since
            // only the block guarded by mask 20 uses them. The song id is read on every pass of
            // this block because the playing check needs it.
            if ((dirtyFlags & 20) != 0 && item != null) {
                // read item.albumId
                id = item.getAlbumId();
                // read item.artist
                artistStringData = item.getArtist();
                // read item.title
                titleStringData = item.getTitle();
                // read item.album
                albumStringData = item.getAlbum();
            }
            // read item != null ? item.songId : 0
            long songId = item != null ? item.getSongId() : 0;
            if (vm != null) {
                // read vm.songInfo
                notice = vm.songInfo;
                // read vm.playbackState
                playbackState = vm.playbackState;
            }
            // Registers songInfo as local field 0 and playbackState as field 1, matching the cases
            // in h(), so a new view model moves both observers here.
            updateLiveDataRegistration(0, notice);
            updateLiveDataRegistration(1, playbackState);

            Notice noticeValue = null;
            if (notice != null) {
                // read vm.songInfo.getValue()
                noticeValue = notice.getValue();
            }
            PlaybackState playbackStateValue = null;
            if (playbackState != null) {
                // read vm.playbackState.getValue()
                playbackStateValue = playbackState.getValue();
            }

            // A missing song, notice or notice value gives 0 on that side. For example, song id 42
            // against notice id 42 makes isPlaying true, while a null song and a null notice both
            // give 0 and also compare equal. A missing playback state gives state 0.
            long playingId = noticeValue != null ? noticeValue.id : 0;
            int stateValue = playbackStateValue != null ? playbackStateValue.state : 0;
            // this row is playing when the current song id equals its own
            state = ViewDataBinding.safeUnbox(stateValue);
            isPlaying = ViewDataBinding.safeUnbox(playingId == songId);
        }
        if ((dirtyFlags & 20) != 0) {
            t0.b_2.a(this.albumText, albumStringData);
            t0.b_2.a(this.artistText, artistStringData);
            ViewBindingAdapters.loadAlbumArt(this.artwork, id, false, false);
            ViewBindingAdapters.setHtmlText(this.titleText, titleStringData);
        }
        // Mask 29 leaves out bit 2, so a playbackState change alone does not rerun the text fades.
        if ((dirtyFlags & 29) != 0) {
            ViewBindingAdapters.animateTextFade(this.albumText, isPlaying, false);
            ViewBindingAdapters.animateTextFade(this.artistText, isPlaying, false);
            ViewBindingAdapters.animateTextFade(this.durationText, isPlaying, false);
            ViewBindingAdapters.animateTextFade(this.titleText, isPlaying, true);
        }
        // Mask 31 includes bit 2, so the artwork container is refreshed on a playbackState change
        // as well as on every other change.
        if ((dirtyFlags & 31) != 0) {
            ViewBindingAdapters.setPlaybackVisibility(this.artworkContainer, isPlaying, state);
        }
    }
    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes local field 0 to onChangeSongInfo and field 1 to onChangePlaybackState; other ids
     * give false.
     */
    @Override
    public boolean h(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSongInfo((LiveData<Notice>) variable, variableId);
            case 1 :
                return onChangePlaybackState((LiveData<PlaybackState>) variable, variableId);
        }
        return false;
    }
    private boolean onChangeSongInfo(LiveData<Notice> songInfo, int variableId) {
        // 0 is reported when the whole value changed
        if (variableId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
        }
        return false;
    }
    /**
     * Works like onChangeSongInfo but for field 1: it marks bit 2 for variableId 0 and returns
     * true, and otherwise leaves the flags alone.
     */
    private boolean onChangePlaybackState(LiveData<PlaybackState> playbackState, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
        }
        return false;
    }
    /**
     * Marks bit 4, which reaches the text and art block, the fade block and the visibility block,
     * so the row rereads its song fields.
     */
    @Override
    public void setSong(@Nullable Song Song) {
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(17);
        k();
    }

    /**
     * Marks bit 8, so the next b() registers the new view model's LiveData and reruns the fade and
     * visibility blocks.
     */
    @Override
    public void setViewModel(@Nullable SongDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(22);
        k();
    }

}
