package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in: the data-binding runtime's DataBindingUtil (not served here): inflates a layout and builds its binding through the merged mapper. */
public class DataBindingUtil {
    private static DataBinderMapper mapper;

    /**
     * Attached to the parent, only the views the layout added are bound: several of them when its
     * root is a merge. No binding component is set here, so the bindings get null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        if (mapper == null) {
            mapper = new DataBinderMapperImpl();
        }
        int start = attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attachToParent) {
            return (T) mapper.getDataBinder(null, view, layoutId);
        }
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return (T) mapper.getDataBinder(null, parent.getChildAt(start), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        return (T) mapper.getDataBinder(null, views, layoutId);
    }
}
