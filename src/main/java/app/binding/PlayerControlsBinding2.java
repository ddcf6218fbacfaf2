/*
 * Abstract base for a folder header binding. It keeps the back button, icon, title and subtitle
 * views and declares four bindable variables (an Album, a MainScreenViewModel, an AlbumViewModel
 * and a song count), each with an abstract setter. The search, reorder, sort, add-queue and
 * shuffle views passed to the constructor are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;
    public app.music.model.Album folder;
    public abstract void setFolder (app.music.model.Album folder);
    public app.viewmodel.coroutines.MainScreenViewModel playerViewModel;
    public abstract void setPlayerViewModel (app.viewmodel.coroutines.MainScreenViewModel playerViewModel);
    public app.viewmodel.coroutines.AlbumViewModel folderListViewModel;
    public abstract void setFolderListViewModel (app.viewmodel.coroutines.AlbumViewModel folderListViewModel);
    /**
     * This is a boxed Integer, so it holds null until a setter assigns it.
     */
    public java.lang.Integer songCount;
    public abstract void setSongCount (java.lang.Integer songCount);

    /**
     * The parameter order must follow the subclass's binding array, because several neighbouring
     * parameters share the ImageButton type.
     */
    public PlayerControlsBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ConstraintLayout searchButton, ImageButton reorderSwitch, ImageView iconView, LinearLayout sortButton, ImageButton addQueueButton, ImageButton shuffleButton, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
