/*
 * Binds a Folder to a playlist row: the folder's cover id loads the artwork, its name fills the
 * title, and its song count becomes a pluralized count text from the number_of_songs resource.
 * setExtraAction stores the folder in extraItem and sets bit 1 of mDirtyFlags, and the constructor
 * sets bit 2 for the first pass. b() takes and clears the flags under the lock and rebinds all
 * three views when either bit is set. No LiveData is observed, so h() reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.mimera.audioplayer.R;

import ui.binding.ViewBindingAdapters;
import app.music.model.Folder;

public class PlaylistItemBinding extends ExtraActionsBindingBase {
    
    @NonNull
    public final ImageView artwork;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 1 means the folder changed and bit 2 marks the first pass; the field is guarded by the
     * object lock.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Only the menu button has no binding expression. It sits in slot 4, and slots 1 to 3 are the
     * artwork, title and count views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.item_menu, 4);
    }
    
    public PlaylistItemBinding(@NonNull e_2 _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.g(_bindingComponent, _root, 5, viewIdMap));
    }

    private PlaylistItemBinding(e_2 _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 0, (LinearLayout) views[0], (ImageButton) views[4]);
        this.actionContainer.setTag(null);
        this.artwork = (ImageView) views[1];
        this.artwork.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.countText = (TextView) views[3];
        this.countText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 2;
        }
        k();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Folder item = extraItem;
        final boolean isPlaying = false;
        int countInt = 0;
        String titleStringData = null;
        java.lang.String itemCountText = null;
        long id = 0;
        if ((dirtyFlags & 3) != 0) {

            // With a null folder the count is 0 and the name null, and the plural text is still
            // built for 0. For example, a folder with 12 songs passes 12 both as the quantity that
            // picks the plural form and as the format argument.
            if (item != null) {
                // read item.songCount
                countInt = item.songCount;
                // read item.name
                titleStringData = item.name;
                // read item.coverId
                id = item.coverId;
            }
            // read android.content.res.Resources.getQuantityString(int, int, java.lang.Object...)
            itemCountText = this.countText.getResources().getQuantityString(R.plurals.number_of_songs, countInt, Integer.valueOf(countInt));
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.loadAlbumArt(this.artwork, id, isPlaying, false);
            t0.b_2.a(this.titleText, titleStringData);
            t0.b_2.a(this.countText, itemCountText);
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public void setExtraAction(@Nullable Folder item) {
        this.extraItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(11);
        k();
    }

}
