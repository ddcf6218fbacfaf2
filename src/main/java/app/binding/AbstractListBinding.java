/*
 * Abstract base for a list screen binding that keeps the RecyclerView and a FrameLayout container
 * and declares an AlbumViewModel variable whose setter is left to subclasses; ListAdBinding
 * implements it by raising a dirty bit and requesting a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.AlbumViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final FrameLayout container;
    
    /**
     * ListAdBinding's setViewModel writes this field before requesting a rebind, and its
     * executeBindings reads it from here.
     */
    public app.viewmodel.coroutines.AlbumViewModel viewModel;

    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }


    public abstract void setViewModel (AlbumViewModel viewModel);

}
