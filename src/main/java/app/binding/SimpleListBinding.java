/*
 * Binds a song list: it asks the SongViewModel in adViewModel to refresh, observes its songs
 * LiveData and shows emptyView only while that list is null or empty. The setter and h() record
 * changes by ORing bits into pendingUpdates under the object lock, and b() takes and clears them
 * in one locked step. Bits: 0x1 list changed, 0x2 view model replaced, 0x4 first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.SongViewModel;

import com.mimera.audioplayer.R;

import java.util.List;

public class SimpleListBinding extends AdListBindingBase {

    public static final SparseIntArray sparseIdMap = new SparseIntArray();
    public long pendingUpdates;

    public final TextView emptyView;

    static {
        // Only the RecyclerView has an id entry; index 0 is the root ConstraintLayout and 1 the
        // empty-state TextView, cast by position below.
        sparseIdMap.put(R.id.list, 2);
    }

    public SimpleListBinding(androidx.databinding.e_2 componentBinding, View itemView) {
        this(componentBinding, itemView, ViewDataBinding.g(componentBinding, itemView, 3, sparseIdMap));
    }

    // Views are mapped once and passed on to this constructor.
    private SimpleListBinding(androidx.databinding.e_2 componentBinding, View itemView, Object[] valuesCache) {
        super(componentBinding, itemView, 1 , (RecyclerView) valuesCache[2]);
        this.pendingUpdates = -1L;
        ConstraintLayout layout = (ConstraintLayout) valuesCache[0];
        layout.setTag(null);
        TextView textView = (TextView) valuesCache[1];
        this.emptyView = textView;
        textView.setTag(null);
        itemView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 above so only the first-pass bit is pending; that bit lets the first
            // b() call refresh() if a view model is already set.
            this.pendingUpdates = 4;
        }
        k();
    }


    @Override
    public boolean h(int fieldId, Object fieldData, int bindingId) {
        // A field other than 0, or a bindingId other than 0, is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        if (bindingId == 0) {
            synchronized (this) {
                this.pendingUpdates |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingUpdates;
            this.pendingUpdates = 0L;
        }
        int hasSongs = 0;
        List songs = null;

        if ((dirtyFlags & 0x7L) != 0) {
            SongViewModel songViewModel = this.adViewModel;
            LiveData liveData = null;
            if (songViewModel != null) {
                // refresh() runs for a new view model or the first pass: a list change it brings
                // must not start it again.
                if ((dirtyFlags & 0x6L) != 0) {
                    songViewModel.refresh();
                }
                // Example: a list update alone leaves 0x1, which passes the 0x7 mask but not 0x6,
                // so the LiveData is read without a refresh.
                liveData = songViewModel.getSongs();
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                songs = (List) liveData.getValue();
            }
            // Raw types leave songs as an unchecked List of which only the size is read; no items
            // or a null value give 0 and show emptyView.
            hasSongs = (songs != null ? songs.size() : 0) > 0 ? 1 : 0;
            if ((dirtyFlags & 0x7l) != 0L) {
                if (hasSongs != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyView.setVisibility(hasSongs != 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return pendingUpdates != 0;
        }
    }

    @Override
    public void setAdViewModel(SongViewModel viewModel) {
        this.adViewModel = viewModel;
        synchronized (this) {
            this.pendingUpdates |= 0x2L;
        }
        a(22);
        k();
    }

}
