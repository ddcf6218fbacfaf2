/*
 * Binds a favorites list layout to a FavoriteViewModel: it shows the empty-state layout while the
 * view model's favorites LiveData holds no items, hides it once any item is present, and turns on
 * outline clipping for the recycler view once. The setter and the LiveData change callback only
 * set bits in mDirtyFlags. b() takes and clears those bits under the object lock and updates just
 * the views that depend on them. The constructor marks the first pass with bit 4 so the first b()
 * applies everything, and d() reports whether any bit is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import java.util.List;

import ui.binding.ViewBindingAdapters;
import app.music.model.MediaItem;
import app.viewmodel.coroutines.FavoriteViewModel;

public class AdListBinding2 extends ListBase {
    /**
     * Pending-change bits: 1 means the favorites value changed, 2 the view model was replaced, 4
     * the first pass. The field is guarded by the object lock, and the constructor replaces the
     * initial value before any pass.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Maps the ids of the two views that have no binding expression to their slots in the views
     * array; the constructor reads slot 3 as the ad placeholder and slot 4 as the text view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.nativeAdPlaceHolder, 3);
        viewIdMap.put(R.id.textView, 4);
    }
    
    public AdListBinding2(@NonNull e_2 _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.g(_bindingComponent, _root, 5, viewIdMap));
    }

    private AdListBinding2(e_2 _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 1, (LinearLayout) views[2], (RecyclerView) views[1], (FrameLayout) views[3],
                (TextView) views[4]);
        this.emptyState.setTag(null);
        this.recyclerView.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Only bit 4 is set, and both masks in b() include it, so the first pass runs every block,
        // including the one-time outline clipping.
        synchronized(this) {
            mDirtyFlags = 4;
        }
        k();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FavoriteViewModel vm = mListViewModel;
        boolean hasFavorites = false;
        List<MediaItem> fav = null;
        LiveData<List<MediaItem>> favorites = null;
        int emptyStateVisibility = 0;

        // Runs for a new favorites value, a new view model or the first pass. With a null view
        // model the favorites stay null and the list counts as empty.
        if ((dirtyFlags & 7) != 0) {

            if (vm != null) {
                // read vm.getFavorites()
                favorites = vm.getFavorites();
            }
            // Registers the favorites LiveData as local field 0, the id h() passes to
            // onChangeFavorites, so a new view model moves the observed LiveData here.
            updateLiveDataRegistration(0, favorites);

            if (favorites != null) {
                // read vm.getFavorites().getValue()
                fav = favorites.getValue();
            }
            // read vm.getFavorites().getValue().size() > 0
            hasFavorites = (fav != null ? fav.size() : 0) > 0;

            if((dirtyFlags & 7) != 0) {
                if(hasFavorites) {
                    dirtyFlags |= 16;
                }
                else {
                    dirtyFlags |= 8;
                }
            }
            // read hasFavorites ? View.GONE : View.VISIBLE
            emptyStateVisibility = hasFavorites ? View.GONE : View.VISIBLE;
        }
        // Example: 2 favorites make hasFavorites true and the visibility 8 (View.GONE), which
        // hides the empty state. A null or empty list gives 0 (View.VISIBLE).
        if ((dirtyFlags & 7) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        // Only the first pass carries bit 4, so the outline clipping is applied once per binding.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.setClipToOutlineEnabled(this.recyclerView, true);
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

    /**
     * Routes a change of local field 0, the favorites LiveData registered in b(), to
     * onChangeFavorites; any other id yields false.
     */
    @Override
    public boolean h(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavorites((LiveData<List<MediaItem>>) variable, variableId);
        }
        return false;
    }
    /**
     * Marks bit 1 so the next b() rereads the favorites, and returns true only for variableId 0;
     * other ids leave the flags as they are.
     */
    private boolean onChangeFavorites(LiveData<List<MediaItem>> favorites, int variableId) {
        // 0 is reported when the whole value changed
        if (variableId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
        }
        return false;
    }
    /**
     * Stores the view model and marks bit 2 so the next b() reads its favorites LiveData and
     * registers that LiveData in place of the old one.
     */
    @Override
    public void setListViewModel(@Nullable FavoriteViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(22);
        k();
    }

}
