/*
 * Binds a Playlist to a row. setListItem stores it, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then loads artwork keyed by createdAt,
 * sets the title from name and sets the subtitle from path. Bit 0x2, set by the constructor, makes
 * the first pass run the same updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import app.music.model.Playlist;

public class ListItemBindingImpl extends ListItemBinding  {

    /**
     * Only listViewTextContainer is mapped, to slot 4; the constructor takes the container, icon,
     * title and subtitle from slots 0 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.listViewTextContainer, 4);
    }

    public ListItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 5, viewIdMap));
    }

    private ListItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so onFieldChange returns false for every call.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String listItemCount = null;
        Playlist listItem = this.listItem;
        java.lang.String listItemDescription = null;
        long listItemCreateAtLong = 0;

        // Mask 0x3 covers both bits. With no playlist, the artwork id is 0 and both texts are
        // null, and those values are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listItem != null) {
                    // read listItem.path
                    listItemCount = listItem.path;
                    // read listItem.createdAt
                    listItemCreateAtLong = listItem.createdAt;
                    // read listItem.name
                    listItemDescription = listItem.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The artwork id is taken from createdAt, the title from the name and the subtitle
            // from the path.
            ViewBindingAdapters.loadAlbumArt(this.icon, listItemCreateAtLong, false, false);
            t0.b_2.a(this.title, listItemDescription);
            t0.b_2.a(this.subtitle, listItemCount);
        }
    }

    @Override
    public void setListItem(Playlist ListItem) {
        // Property id 8 is announced after the bit is set; the views change on the rebind pass,
        // not here.
        this.listItem = ListItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
