/*
 * Shows the container only while the view model's playlists LiveData holds no folders.
 * setPlaylistViewModel sets bit 0x2 and the LiveData callback sets bit 0x1. Either bit, like the
 * constructor's initial bit 0x4, makes executeBindings re-read the list and set the container's
 * visibility. The LiveData is observed in slot 0 and re-registered on each such pass, so swapping
 * view models moves the observation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mimera.audioplayer.R;
import app.music.model.Folder;
import app.viewmodel.coroutines.FolderSongsViewModel;

import java.util.List;

public class SongListBindingImpl extends SongListBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 0x1 is a new playlists value, 0x2 means the view model was set and 0x4 is the initial
     * bind; mask 0x7 covers all three.
     */
    public long dirtyFlags = -1L;

    static {
        // textView maps to slot 3; slot 2 is the container, and slots 0 and 1 are the outer
        // layouts.
        viewIdMap.put(R.id.textView, 3);
    }

    public SongListBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 4, viewIdMap));
    }

    private SongListBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 for the playlists LiveData.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                );
        this.container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x4L;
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
            return onChangePlaylistViewModelPlaylists((LiveData<List<Folder>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaylistViewModelPlaylists(LiveData<List<Folder>> PlaylistViewModelPlaylists, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other id returns false.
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
        // Bits are copied and cleared under the lock, so a change that arrives during the pass
        // starts a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FolderSongsViewModel playlistViewModel = this.playlistViewModel;
        LiveData<List<Folder>> playlistViewModelPlaylists = null;
        List<Folder> playlistViewModelPlaylistsValue = null;
        boolean hasPlaylists = false;
        int containerVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (playlistViewModel != null) {
                    // read playlistViewModel.playlists
                    playlistViewModelPlaylists = playlistViewModel.getPlaylists();
                }
            // Re-registering slot 0 on each pass follows the current view model; with no view
            // model, null is registered.
            updateLiveDataRegistration(0, playlistViewModelPlaylists);

            // A missing view model, LiveData or value counts as a size of 0.
            if (playlistViewModelPlaylists != null) {
                // read playlistViewModel.playlists.getValue()
                playlistViewModelPlaylistsValue = playlistViewModelPlaylists.getValue();
            }

            // read playlistViewModel.playlists.getValue().size() > 0
            hasPlaylists = (playlistViewModelPlaylistsValue != null ? playlistViewModelPlaylistsValue.size() : 0) > 0;

                if (hasPlaylists) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

            // the container is hidden as soon as there are playlists
            containerVisibility = hasPlaylists ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, three folders give GONE, while an empty or missing list gives VISIBLE.
            this.container.setVisibility(containerVisibility);
        }
    }

    @Override
    public void setPlaylistViewModel(FolderSongsViewModel PlaylistViewModel) {
        this.playlistViewModel = PlaylistViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
