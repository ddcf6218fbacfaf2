/*
 * Binds a folder's name and an empty-state label on a folder songs screen. The public constructor
 * maps the layout into a seven-slot view array and hands the buttons and list container to
 * PlaylistControlsBinding. setPlaylistItem and setPlaylistViewModel each raise a dirty bit and
 * request a rebind. executeBindings then fetches the folder's song LiveData from the view model,
 * observes it as local field 0, and shows the empty label when it holds no songs. When that
 * LiveData changes, onFieldChange raises bit 1 so the empty state is recomputed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.mimera.audioplayer.R;

import java.util.List;

import app.music.model.Folder;
import app.music.model.Song;
import app.viewmodel.coroutines.FolderSongsViewModel;

public class FolderSearchBinding extends PlaylistControlsBinding  {

    /**
     * Maps view ids to binding-array slots; the slot numbers must match the casts in the private
     * constructor, where slot 3 is the back button and slot 6 the list container.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back, 3);
        VIEW_IDS.put(R.id.search, 4);
        VIEW_IDS.put(R.id.menu, 5);
        VIEW_IDS.put(R.id.folder_list_container, 6);
    }

    public final TextView nameView;
    public final TextView emptyView;
    /**
     * Bit 1 means the song LiveData changed, bit 2 the folder was set, bit 4 the view model was
     * set, and bit 8 the first bind. It is read and written under synchronized(this).
     */
    public long dirtyFlags;

    public FolderSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FolderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageButton) bindings[3], (LinearLayout) bindings[6], (ImageButton) bindings[5], (ImageButton) bindings[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.emptyView = (TextView) bindings[2];
        this.emptyView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so data binding can find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Setting only bit 8 makes the first pass take both masked branches, since 8 & 15 and 8 &
        // 10 are both nonzero.
        synchronized(this) {
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one step so a change arriving during the pass raises
        // a fresh bit and another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isEmpty = false;
        String name = null;
        Folder folder = playlistItem;
        FolderSongsViewModel folderSongListViewModel = playlistViewModel;
        long folderId = 0;
        LiveData<List<Song>> data = null;

        // Any of bits 1, 2, 4 and 8 refetches the song list. For example, after setPlaylistItem
        // alone the flags are 2, and 2 & 15 = 2.
        long test = dirtyFlags & 15;
        if (test != 0) {
            if (folder != null)
                folderId = folder.id;

            // With no folder, id 0 is passed. updateLiveDataRegistration moves the observer to the
            // new LiveData, or removes it when data is null.
            if (folderSongListViewModel != null)
                data = folderSongListViewModel.getFolderSongs(folderId);
            updateLiveDataRegistration(0, data);

            // A missing view model, LiveData or value counts as zero songs, so the empty label is
            // shown.
            int size = 0;
            if (data != null && data.getValue() != null)
                size = data.getValue().size();
            boolean hasSongs = size > 0;
            isEmpty = hasSongs ? false : true;
        }

        // Mask 10 is bits 2 and 8, so the name is rebound when the folder is set or on the first
        // pass, but not when only the song list changes.
        if ((dirtyFlags & 10L) != 0) {
            if (folder != null)
                name = folder.name;
        }

        if ((dirtyFlags & 10L) != 0)
            adapters.TextBindingAdapter.bindText(this.nameView, name);

        if (test != 0) {
            ui.binding.ViewBindingAdapters.setViewVisibility(this.emptyView, isEmpty, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the folder song LiveData, is observed. fieldId 0 marks bit 1 and
        // returns true so a rebind follows.
        if (localFieldId != 0)
            return false;

        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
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
    public void setPlaylistItem(Folder newVal) {

        // The field is written before the flag so the pass scheduled here reads the new folder.
        this.playlistItem = newVal;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPlaylistViewModel(FolderSongsViewModel newVal) {

        // Bit 4 makes the next pass ask the new model for the folder's songs and re-register the
        // observer.
        this.playlistViewModel = newVal;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
}
