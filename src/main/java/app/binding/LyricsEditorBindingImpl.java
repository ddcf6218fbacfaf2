/*
 * Binds a lyrics editor header to two LiveData of SongDetailViewModel. songInfo fills the artist
 * and album text views with the Notice's artist and title, and mutableStatus fills the title text
 * and toggles a progress bar. Each LiveData has its own observed slot and dirty bit, so a status
 * change rebinds only the status views and a song change rebinds only the song views. Setting the
 * view model or the initial bind refreshes both groups.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mimera.audioplayer.R;

import app.music.model.Notice;
import app.viewmodel.coroutines.SongDetailViewModel;

public class LyricsEditorBindingImpl extends PlayerControlsBindingBase2  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 0x1 is a new songInfo value, 0x2 is a new mutableStatus value, 0x4 means the view
     * model was set and 0x8 is the initial bind. Mask 0xd drives the song texts and 0xe drives the
     * status views, so a status change never touches the artist or album text.
     */
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 4 and kept in this class; its visibility follows whether mutableStatus has a
     * value.
     */
    public final ProgressBar progressBar;

    static {
        // back, info_container and editLyrics map to slots 5, 6 and 7, which are passed to the
        // base as ImageButton, LinearLayout and ImageButton.
        viewIdMap.put(R.id.back, 5);
        viewIdMap.put(R.id.info_container, 6);
        viewIdMap.put(R.id.editLyrics, 7);
    }

    public LyricsEditorBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 8, viewIdMap));
    }

    private LyricsEditorBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for songInfo and 1 for mutableStatus.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.albumText.setTag(null);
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
        // The slot number picks the handler; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangePlayerViewModelSongInfo((LiveData<Notice>) object, fieldId);
        case 1 :
            return onChangePlayerViewModelMutableStatus((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelSongInfo(LiveData<Notice> PlayerViewModelSongInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerViewModelMutableStatus(LiveData<String> PlayerViewModelMutableStatus, int fieldId) {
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
        int statusLoaderVisibilityInt = 0;
        java.lang.String statusLoaderNullStringValue = null;
        LiveData<java.lang.String> statusLoaderMutableStatus = null;
        LiveData<Notice> songInfoValue = null;
        java.lang.String songInfoArtist = null;
        SongDetailViewModel playerViewModel = this.playerViewModel;
        Notice songInfoValueSongInfo = null;
        java.lang.String songInfoTitle = null;
        boolean statusLoaderHasStatus = false;

        // Outer guard: nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (playerViewModel != null) {
                    // read playerViewModel.songInfo
                    songInfoValue = playerViewModel.songInfo;
                }
                // Registering on every such pass keeps slot 0 bound to the current view model's
                // songInfo; with no view model, null is passed.
                updateLiveDataRegistration(0, songInfoValue);

                if (songInfoValue != null) {
                    // read playerViewModel.songInfo.getValue()
                    songInfoValueSongInfo = songInfoValue.getValue();
                }

                if (songInfoValueSongInfo != null) {
                    // read playerViewModel.songInfo.getValue().artist
                    songInfoArtist = songInfoValueSongInfo.artist;
                    // read playerViewModel.songInfo.getValue().title
                    songInfoTitle = songInfoValueSongInfo.title;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (playerViewModel != null) {
                    // read playerViewModel.mutableStatus
                    statusLoaderMutableStatus = playerViewModel.mutableStatus;
                }
                // Same as above for slot 1 and mutableStatus.
                updateLiveDataRegistration(1, statusLoaderMutableStatus);

                if (statusLoaderMutableStatus != null) {
                    // read playerViewModel.mutableStatus.getValue()
                    statusLoaderNullStringValue = statusLoaderMutableStatus.getValue();
                }

                // read playerViewModel.mutableStatus.getValue() != null
                statusLoaderHasStatus = statusLoaderNullStringValue != null;
                if (statusLoaderHasStatus) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }

                // the progress bar is hidden while a status text is shown
                statusLoaderVisibilityInt = statusLoaderHasStatus ? View.GONE : View.VISIBLE;
            }
        }
        // For example, status "Saving" hides the progress bar and shows "Saving" in titleText. A
        // null status, or no view model, shows the progress bar and passes null text.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(statusLoaderVisibilityInt);
            t0.b_2.a(this.titleText, statusLoaderNullStringValue);
        }
        // artistText gets the Notice's artist and albumText gets its title; both get null when
        // there is no view model, LiveData or value.
        if ((dirtyFlags & 0xdL) != 0) {
            t0.b_2.a(this.artistText, songInfoArtist);
            t0.b_2.a(this.albumText, songInfoTitle);
        }
    }

    @Override
    public void setPlayerViewModel(SongDetailViewModel PlayerViewModel) {
        // Bit 0x4 falls in both masks, so the next pass re-registers both LiveData and refreshes
        // every bound view.
        this.playerViewModel = PlayerViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
