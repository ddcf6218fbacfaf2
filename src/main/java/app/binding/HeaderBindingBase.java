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
     * Set through setAdViewModel, which subclasses implement.
     */
    public SongViewModel adViewModel;
    public final TextView headerTitle;
    public final ImageButton headerButton;
    public final RecyclerView headerList;

    /**
     * checkboxProperty is not stored. textContainer becomes headerTitle, card becomes headerButton
     * and recyclerContainer becomes headerList.
     */
    public HeaderBindingBase(Object object, View adapterView, int id, TextView textContainer, ImageButton card, CheckBox checkboxProperty, RecyclerView recyclerContainer) {
        super(object, adapterView, id);
        this.headerTitle = textContainer;
        this.headerButton = card;
        this.headerList = recyclerContainer;
    }

    public abstract void setAdViewModel(SongViewModel viewModel);

}
