/*
 * Shows or hides the empty label of an album list depending on whether the view model's albums
 * LiveData holds any entries. The constructor maps a four-slot view array, passes the RecyclerView
 * and FrameLayout to AbstractListBinding, and schedules a first bind. setViewModel and LiveData
 * changes raise dirty bits. executeBindings then re-registers the albums LiveData as local field 0
 * and sets the label's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import java.util.List;

import app.music.model.Album;
import app.viewmodel.coroutines.AlbumViewModel;

public class ListAdBinding extends AbstractListBinding  {

    /**
     * Slot 2 is the list and slot 3 the ad placeholder; these must match the casts in the private
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.list, 2);
        VIEW_IDS.put(R.id.nativeAdPlaceHolder, 3);
    }

    public final TextView emptyView;
    /**
     * Bit 1 means the albums LiveData changed, bit 2 the view model was set, and bit 4 the first
     * bind. It is read and written under synchronized(this).
     */
    public long dirtyFlags;

    public ListAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ListAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (FrameLayout) bindings[3]);
        this.dirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        this.emptyView = (TextView) bindings[1];
        this.emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 4 lies inside mask 7, so the first pass fetches the albums and sets the label.
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the albums LiveData, local field 0, is observed; a fieldId 0 change raises bit 1.
        if (localFieldId != 0)
            return false;

        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.coroutines.AlbumViewModel viewModel = this.viewModel;
        int size = 0;
        int emptyViewVisibility = 0;
        LiveData<List<Album>> data = null;

        // Any of bits 1, 2 and 4 refetches the albums. For example, a LiveData change alone gives
        // 1 & 7 = 1.
        long test = dirtyFlags & 7;
        if (test != 0) {
            if (viewModel != null)
                data = viewModel.getAlbums();
            updateLiveDataRegistration(0, data);

            // A missing model, LiveData or value counts as no albums, so the label becomes
            // VISIBLE; one or more albums give GONE.
            if (data != null && data.getValue() != null)
                size = data.getValue().size();
            boolean hasAlbums = size > 0;

            if (test != 0)
                dirtyFlags |= hasAlbums ? 16 : 8;

            emptyViewVisibility = hasAlbums ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 7) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void setViewModel(AlbumViewModel newVal) {

        // The field is set before bit 2 so the scheduled pass reads the new model and re-registers
        // its LiveData.
        this.viewModel = newVal;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
}
