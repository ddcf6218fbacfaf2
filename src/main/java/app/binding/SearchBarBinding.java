/*
 * Abstract base for a search screen binding. It stores the back and search buttons, the
 * empty-results container, the results RecyclerView and the search input. It also declares a
 * SearchViewModel and a Boolean flag whose setters are left to subclasses; SearchViewBinding
 * implements them by raising one dirty bit per setter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton searchButton;

    public final LinearLayout emptyContainer;

    public final RecyclerView recyclerView;

    public final EditText searchInput;
    public app.viewmodel.coroutines.SearchViewModel viewModel;
    public abstract void setViewModel (app.viewmodel.coroutines.SearchViewModel viewModel);
    /**
     * Boxed Boolean; SearchViewBinding unboxes it with safeUnbox, which turns null into false.
     */
    public java.lang.Boolean flag;
    public abstract void setFlag (java.lang.Boolean flag);

    /**
     * The views must arrive in the order the subclass reads them from its binding array.
     */
    public SearchBarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton searchButton, LinearLayout emptyContainer, LinearLayout visualizer, RecyclerView recyclerView, EditText searchInput, TextView windowDecor) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

}
