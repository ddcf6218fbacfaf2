/*
 * Abstract data binding base holding a SongViewModel for subclasses to bind; the RecyclerView
 * constructor argument is accepted but not stored.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.SongViewModel;

public abstract class AdListBindingBase extends ViewDataBinding {

    public SongViewModel adViewModel;

    public AdListBindingBase(Object bindingComponent, View rootView, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, rootView, localFieldCount);
    }


    public abstract void setAdViewModel(SongViewModel viewModel);

}
