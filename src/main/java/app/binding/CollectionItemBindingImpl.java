/*
 * Binds a MediaItem to a collection row. setItem stores the item, sets dirty bit 0x2 and requests
 * a rebind. executeBindings then takes and clears the bits under the lock and, when an item
 * exists, loads artwork, puts a pluralized count in title, the name in subtitle and a type label
 * in count. The constructor sets bit 0x4 so the first pass also binds, but with no item that pass
 * changes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.mimera.audioplayer.R;
import app.music.model.MediaItem;
import dialog2.ri0;

public class CollectionItemBindingImpl extends CollectionItemBinding  {

    /**
     * Maps layout ids to slots of the bindings array: container to 5, view3 to 6 and show_details
     * to 7. The constructor casts those slots to the container, the divider and the info
     * container.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-change bits: 0x2 is a new item and 0x4 is the initial bind, and executeBindings acts
     * on either (mask 0x6). The constructor replaces the -1 start value with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.container, 5);
        viewIdMap.put(R.id.view3, 6);
        viewIdMap.put(R.id.show_details, 7);
    }

    public CollectionItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 8, viewIdMap));
    }

    private CollectionItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[6]
                );
        this.icon.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.count.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x4L;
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
        long albumId;
        synchronized(this) {
            // Copying and then clearing inside the lock means a setItem that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            albumId = 0;
            this.dirtyFlags = 0;
        }
        int itemDiscNumber;
        java.lang.String itemType = null;
        MediaItem item = this.item;

        // Item fields are read only when a bound bit is set and the item exists; otherwise albumId
        // and itemDiscNumber stay 0. The artwork id is duration when the collection from u.b_2.h
        // holds the type, and id otherwise; for example, an "Album" item with id 42 loads art 42.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            // read item.type
            itemType = item.type;
            // the artwork id depends on the item type
            albumId = u.b_2.h(new String[]{"Artist", "Folder", "Favorite"}).contains(item.type) ? item.duration : item.id;
            // read item.discNumber
            itemDiscNumber = item.discNumber;
        } else {
            itemDiscNumber = 0;
        }
        // With no item there is no type to show.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            ViewBindingAdapters.loadAlbumArt(this.icon, albumId, false, false);
            ri0.f(this.title, "view");
            ri0.f(itemType, "type");
            // Artist items use the number_of_albums plural with their album count, which a favorite
            // artist keeps in duration (its discNumber is the song count); others use
            // number_of_songs with discNumber, so 3 gives the "3" form of the chosen plural.
            int itemCount = ri0.a(itemType, "Artist") ? (int) item.duration : itemDiscNumber;
            this.title.setText(this.title.getResources().getQuantityString(ri0.a(itemType, "Artist") ? R.plurals.number_of_albums : R.plurals.number_of_songs, itemCount, Integer.valueOf(itemCount)));
            ViewBindingAdapters.bindFavoriteName(this.subtitle, item);
            ri0.f(this.count, "view");
            java.lang.String itemTypeLabel;
            // A recycled row may come from a type that hid the count.
            this.count.setVisibility(View.VISIBLE);
            // A switch on a String throws NullPointerException for null, so itemType must be set
            // here. Only Album, Artist and Folder get a label; any other type, for example
            // "Favorite", hides count and gets an empty label.
            switch(itemType) {
                case "Album" : {
                    itemTypeLabel = this.count.getContext().getString(R.string.albums);
                    break;
                }
                case "Artist" : {
                    itemTypeLabel = this.count.getContext().getString(R.string.artist);
                    break;
                }
                case "Folder" : {
                    itemTypeLabel = this.count.getContext().getString(R.string.folders);
                    break;
                }
                default: {
                    this.count.setVisibility(View.GONE);
                    itemTypeLabel = "";
                }
            }
            this.count.setText(itemTypeLabel);
        }
    }

    @Override
    public void setItem(MediaItem Item) {
        // The item is stored before the bit is set, so the pass that follows reads the new value;
        // listeners are told of property id 7.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
