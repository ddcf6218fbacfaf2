/*
 * Binds a selection header to a SongViewModel. The size of its filteredSongs list sets the header
 * title: the select_tracks prompt when empty, or a pluralized songs_selected count otherwise. The
 * header button shows only when the list has items. The view model setter and the filteredSongs
 * change callback set bits in mDirtyFlags that b() takes and clears under the lock. The
 * constructor's bit 4 makes the first pass also enable outline clipping on the header list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import dialog2.ri0;

import ui.binding.ViewBindingAdapters;
import app.viewmodel.coroutines.SongViewModel;

public class SelectionBarBinding extends HeaderBindingBase {
    
    /**
     * Bits: 1 means the filteredSongs value changed, 2 the view model was replaced, and 4 marks
     * the first pass; guarded by the object lock.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * The selected checkbox has no binding expression and sits in slot 4; slots 1 to 3 are the
     * title, button and list.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.selected, 4);
    }
    
    public SelectionBarBinding(@NonNull e_2 _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.g(_bindingComponent, _root, 5, viewIdMap));
    }

    private SelectionBarBinding(e_2 _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 1, (TextView) views[1], (ImageButton) views[2], (CheckBox) views[4],
                (RecyclerView) views[3]);
        this.headerTitle.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.headerButton.setTag(null);
        this.headerList.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 4;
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
        final SongViewModel vm = adViewModel;
        java.util.List selectionMedia = null;
        boolean hasSongs = false;
        LiveData selectedSongs1 = null;

        if ((dirtyFlags & 7) != 0) {

            if (vm != null) {
                // read vm.filteredSongs
                selectedSongs1 = vm.getFilteredSongs();
            }
            // Registers filteredSongs as local field 0, the case h() sends to
            // onChangeFilteredSongs, so a new view model moves the observer here.
            updateLiveDataRegistration(0, selectedSongs1);

            if (selectedSongs1 != null) {
                // read vm.filteredSongs.getValue()
                selectionMedia = (java.util.List) selectedSongs1.getValue();
            }
            // read vm.filteredSongs.getValue().size() > 0
            hasSongs = (selectionMedia != null ? selectionMedia.size() : 0) > 0;
        }
        // Example: 3 songs make hasSongs true and the button shows. An empty list
        // makes it false.
        if ((dirtyFlags & 7) != 0) {
            TextView titleView = this.headerTitle;
            // A missing list counts as empty, as for the button above.
            if (selectionMedia == null) selectionMedia = java.util.Collections.emptyList();
            ri0.f(titleView, "view");
            ri0.f(selectionMedia, "selectedSongs");
            // For example, an empty list shows the select_tracks text, while 3 songs pass 3 both
            // as the plural quantity and as the format argument of songs_selected.
            if (selectionMedia.size() == 0) {
                titleView.setText(R.string.select_tracks);
            } else {
                titleView.setText(titleView.getResources()
                        .getQuantityString(R.plurals.songs_selected, selectionMedia.size(), Integer.valueOf(selectionMedia.size())));
            }
            ViewBindingAdapters.setViewVisibility(this.headerButton, hasSongs, true);
        }
        // Bit 4 comes only from the constructor, so clipping is applied once.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.setClipToOutlineEnabled(this.headerList, true);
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
        switch (localFieldId) {
            case 0 :
                return onChangeFilteredSongs((LiveData) variable, variableId);
        }
        return false;
    }
    /**
     * Marks bit 1 for variableId 0 so the next pass recounts the list; other ids return false with
     * the flags unchanged.
     */
    private boolean onChangeFilteredSongs(LiveData filteredSongs, int variableId) {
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
     * Marks bit 2, so the next b() reads the new view model's filteredSongs and registers that
     * LiveData in place of the old one.
     */
    @Override
    public void setAdViewModel(@Nullable SongViewModel AdViewModel) {
        this.adViewModel = AdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(22);
        k();
    }

}
