/*
 * Base binding for a playlist row. It stores the container, icon, title and subtitle views and
 * exposes a public Playlist field that is set through the abstract setListItem. The constructor
 * also receives the text container LinearLayout and forwards the component, root and field count
 * to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Playlist;

public abstract class ListItemBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public Playlist listItem;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container
        , ImageView icon
        , LinearLayout listViewTextContainer
        , TextView title
        , TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setListItem(Playlist listItem);

}
