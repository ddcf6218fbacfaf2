package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Stand-in: the data-binding runtime's DataBinderMapper (not served here): builds the binding of a layout's inflated views. */
public abstract class DataBinderMapper {
    /** Null when the layout is not one of this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** For a layout whose root is a merge, so that it inflates to several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the libraries this one's layouts come with. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
