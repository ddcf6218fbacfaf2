/*
 * Base for a playlist screen layout. It keeps the container LinearLayout and a public
 * playlistViewModel field set through the abstract setter; SongListBindingImpl shows or hides the
 * container based on that view model's playlists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.coroutines.FolderSongsViewModel;

public abstract class SongListBinding extends ViewDataBinding {

    public final LinearLayout container;

    public FolderSongsViewModel playlistViewModel;

    public SongListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setPlaylistViewModel(FolderSongsViewModel playlistViewModel);

}
