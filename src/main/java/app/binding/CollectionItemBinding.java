/*
 * Base binding for a collection row that shows a MediaItem. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores seven views, from the container
 * and icon down to a divider. CollectionItemBindingImpl fills them in executeBindings from the
 * item field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.MediaItem;

public abstract class CollectionItemBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView icon;

    public final TextView title;

    public final LinearLayout infoContainer;

    public final TextView subtitle;

    public final TextView count;

    public final android.view.View divider;

    /**
     * Read only in executeBindings, so assign it through setItem, which sets the dirty bit and
     * requests a rebind.
     */
    public MediaItem item;

    public CollectionItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ImageView icon
        , TextView title
        , LinearLayout infoContainer
        , TextView subtitle
        , TextView count
        , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.infoContainer = infoContainer;
        this.subtitle = subtitle;
        this.count = count;
        this.divider = divider;
    }
    public abstract void setItem(MediaItem item);

}
