/*
 * Declares bindable playlistItem (a Folder) and playlistViewModel fields, each with an abstract
 * setter, for a controls layout. The constructor accepts share, edit, shortcut and delete views
 * and forwards only the binding component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.music.model.Folder;
import app.viewmodel.coroutines.FolderSongsViewModel;

public abstract class PlaylistControlsBinding extends ViewDataBinding {

    public Folder playlistItem;

    public FolderSongsViewModel playlistViewModel;

    public PlaylistControlsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton shareBtn
        , LinearLayout editLayout
        , ImageButton createShortcut
        , ImageButton deletePlaylist
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setPlaylistItem(Folder playlistItem);
    public abstract void setPlaylistViewModel(FolderSongsViewModel playlistViewModel);

}
