package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.AlbumViewModel;

/**
 * Base for a list layout with a RecyclerView and a container. The subclass binds the album view
 * model.
 */
public abstract class AbstractListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final FrameLayout container;
    
    public app.viewmodel.coroutines.AlbumViewModel viewModel;

    /**
     * The first argument goes to the superclass as the binding component, and _all as the number
     * of observed fields.
     */
    public AbstractListBinding(Object localFieldCount, View root, int _all, RecyclerView recyclerView, FrameLayout container) {
        super(localFieldCount, root, _all);
        this.recyclerView = recyclerView;
        this.container = container;
    }


    public abstract void setViewModel (AlbumViewModel viewModel);

}
