/*
 * Binds an artist list screen: it observes the artists LiveData of the ArtistViewModel held in
 * listViewModel and shows emptyView only while that list is null or empty. The setter and the
 * field handler h() record changes by ORing bits into pendingUpdates under the object lock. b()
 * takes and clears those bits in one locked step, then updates the view, and d() reports whether
 * any bit is still waiting. Bits: 0x1 list changed, 0x2 view model replaced, 0x4 first pass after
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.music.model.Artist;
import app.viewmodel.coroutines.ArtistViewModel;

import com.mimera.audioplayer.R;

import java.util.List;

public class AdListBinding extends ArtistFragmentBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingUpdates;

    public final TextView emptyView;

    static {
        // Array indexes for the views that have ids; indexes 0 and 1 are the root RelativeLayout
        // and the empty-state TextView, cast by position in the private constructor.
        viewIdMap.put(R.id.list, 2);
        viewIdMap.put(R.id.nativeAdPlaceHolder, 3);
    }


    public AdListBinding(androidx.databinding.e_2 componentBinding, View itemView) {
        this(componentBinding, itemView, ViewDataBinding.g(componentBinding, itemView, 4, viewIdMap));
    }

    // Views are mapped once and passed on to this constructor.
    private AdListBinding(androidx.databinding.e_2 componentBinding, View itemView, Object[] valuesCache) {
        super(componentBinding, itemView, 1
                , (RecyclerView) valuesCache[2],
                (FrameLayout) valuesCache[3]);
        this.pendingUpdates = -1L;
        RelativeLayout layout = (RelativeLayout) valuesCache[0];
        layout.setTag(null);
        TextView textView = (TextView) valuesCache[1];
        this.emptyView = textView;
        textView.setTag(null);
        itemView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 set above, so only the first-pass bit 0x4 is pending and the first
            // b() reads the list even before a view model is set; with no view model the list
            // counts as empty and emptyView shows.
            this.pendingUpdates = 4;
        }
        k();
    }


    @Override
    public boolean h(int fieldId, Object fieldData, int bindingId) {
        // Field 0 is the value passed to updateLiveDataRegistration(0, ...) in b(); other field ids are ignored.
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
        int hasArtists = 0;
        List<Artist> artists = null;

        if ((dirtyFlags & 0x7L) != 0) {
            ArtistViewModel artistViewModel = this.listViewModel;

            LiveData<List<Artist>> liveData = null;

            if (artistViewModel != null) {
                liveData = artistViewModel.getArtists();
            }

            // Registered again on every pass, so field 0 follows whatever LiveData the current
            // view model returns after setListViewModel.
            updateLiveDataRegistration(0, liveData);

            if (liveData != null) {
                artists = liveData.getValue();
            }

            // Example: 3 artists give 1 and hide emptyView; a null value or an empty list gives 0
            // and shows it.
            hasArtists = (artists != null ? artists.size() : 0) > 0 ? 1 : 0;

            if ((dirtyFlags & 0x7l) != 0L) {
                if (hasArtists != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyView.setVisibility(hasArtists != 0 ? View.GONE : View.VISIBLE);

        }

    }

    @Override
    public boolean d() {
        synchronized (this) {
            return this.pendingUpdates != 0;
        }
    }

    @Override
    public void setListViewModel(ArtistViewModel viewModel) {

        this.listViewModel = viewModel;
        synchronized (this) {
            this.pendingUpdates |= 0x2L;
        }
        a(22);
        k();

    }

}
