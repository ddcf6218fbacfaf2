/*
 * Abstract binding base for a header that keeps its title TextView, button and RecyclerView along
 * with a SongViewModel; subclasses supply setAdViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.SongViewModel;

public abstract class HeaderBindingBase extends ViewDataBinding {

    /**
     * Public and not final, so setAdViewModel implementations can assign it; nothing in this class
     * reads it.
     */
    public SongViewModel adViewModel;
    public final TextView headerTitle;
    public final ImageButton headerButton;
    public final RecyclerView headerList;

    /**
     * The check box is not stored.
     */
    public HeaderBindingBase(Object bindingComponent, View root, int localFieldCount, TextView headerTitle, ImageButton headerButton, CheckBox selected, RecyclerView headerList) {
        super(bindingComponent, root, localFieldCount);
        this.headerTitle = headerTitle;
        this.headerButton = headerButton;
        this.headerList = headerList;
    }

    public abstract void setAdViewModel(SongViewModel viewModel);

}
