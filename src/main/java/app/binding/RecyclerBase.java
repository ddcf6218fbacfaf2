/*
 * Abstract binding base that holds a recycler view and two bindable variables, a SearchViewModel
 * and a title string, which a subclass stores through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.SearchViewModel;

public abstract class RecyclerBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    
    // bindables
    @Bindable
    public SearchViewModel mItemViewModel;
    @Bindable
    public String mTitle;
    
    /**
     * Only the recycler view is kept; the local field count goes straight to ViewDataBinding.
     */
    public RecyclerBase(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setTitle(@Nullable String title);

    public abstract void setItemViewModel(@Nullable SearchViewModel ItemViewModel);

}
