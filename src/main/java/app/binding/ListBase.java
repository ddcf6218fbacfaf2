/*
 * Abstract binding base for a list screen. It holds the empty-state layout, the recycler view and
 * the ad placeholder a subclass passes in, plus the bindable FavoriteViewModel the subclass setter
 * stores. The text view argument is accepted but not kept in a field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.FavoriteViewModel;

public abstract class ListBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout adPlaceholder;
    
    // bindables
    @Bindable
    public FavoriteViewModel mListViewModel;
    
    public ListBase(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                       @NonNull LinearLayout emptyState, @NonNull RecyclerView recyclerView,
                       @NonNull FrameLayout adPlaceholder, @NonNull TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.adPlaceholder = adPlaceholder;
    }

    /**
     * AdListBinding2 implements this by storing the view model in mListViewModel and marking bit 2
     * of its dirty flags.
     */
    public abstract void setListViewModel(@Nullable FavoriteViewModel listViewModel);
}
