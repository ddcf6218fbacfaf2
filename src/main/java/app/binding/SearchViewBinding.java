/*
 * Drives the search screen's visibility states. The search button follows the flag variable, and
 * the empty-results container and a divider follow whether the search results LiveData holds any
 * song, album or artist. The constructor maps a nine-slot view array and schedules a first bind,
 * which is the only pass in this class that sets bit 8 and so turns on outline clipping for the
 * results list. setFlag and setViewModel raise their own dirty bits and request a rebind. Changes
 * to the results LiveData, observed as local field 0, raise bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.music.model.SearchData;
import app.viewmodel.coroutines.SearchViewModel;

public class SearchViewBinding extends SearchBarBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linearLayout4, 5);
        VIEW_IDS.put(R.id.back, 6);
        VIEW_IDS.put(R.id.search_src_text, 7);
        VIEW_IDS.put(R.id.textView, 8);
    }

    public final View dividerView;
    /**
     * Bit 1 means the results changed, bit 2 the flag was set, bit 4 the view model was set, and
     * bit 8 the first bind.
     */
    public long dirtyFlags;

    public SearchViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private SearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] becomes emptyContainer and is reused as the local layout below. bindings[5]
        // and bindings[8] fill parameters the base does not keep.
        super(bindingComponent, root, 1, (ImageButton) bindings[6], (ImageButton) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[3], (EditText) bindings[7], (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.searchButton.setTag(null);
        LinearLayout layout = (LinearLayout) bindings[4];
        layout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 8 falls inside masks 10 and 13, so the first pass sets every visibility and also
        // enables clipping.
        synchronized(this) {
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flagBoolean = flag;
        boolean isEmpty = false;
        app.viewmodel.coroutines.SearchViewModel viewModel = this.viewModel;
        boolean hasQuery = false;
        LiveData<SearchData> data = null;

        // Mask 10 is bits 2 and 8, so the search button only changes with the flag or on the first
        // pass.
        long test = dirtyFlags & 10;
        if (test != 0) {
            hasQuery = safeUnbox(flagBoolean);
        }

        // Mask 13 is bits 1, 4 and 8: results and view-model changes recompute the empty state,
        // but a flag change alone does not.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null)
                data = viewModel.getSearchResults();
            updateLiveDataRegistration(0, data);
            SearchData s = null;

            if (data != null)
                s = data.getValue();

            // A missing model, LiveData or value counts as empty. For example, 0 songs, 2 albums
            // and 0 artists gives false.
            boolean noResults = true;

            if (s != null) {
                noResults = s.songList.isEmpty() &&
                        s.albumList.isEmpty() &&
                        s.artistList.isEmpty();
            }

            isEmpty = noResults;
        }

        if (test != 0) {
            ui.binding.ViewBindingAdapters.setViewVisibility(this.searchButton, hasQuery, false);
        }

        if ((dirtyFlags & 13L) != 0) {
            ui.binding.ViewBindingAdapters.setViewVisibility(this.emptyContainer, isEmpty, false);

            ui.binding.ViewBindingAdapters.setViewVisibility(this.dividerView, isEmpty, false);
        }

        // Only the first pass sets bit 8, so clipping is enabled once per binding.
        if ((dirtyFlags & 8L) != 0) {

            ui.binding.ViewBindingAdapters.setClipToOutlineEnabled(this.recyclerView, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the results LiveData, is observed; a fieldId 0 change raises bit 1.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void setFlag(java.lang.Boolean newVal) {

        // The field is set before bit 2, so the scheduled pass reads the new flag.
        this.flag = newVal;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SearchViewModel newVal) {

        // Bit 4 makes the next pass fetch the results LiveData from the new model and move the
        // observer to it.
        this.viewModel = newVal;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
}
