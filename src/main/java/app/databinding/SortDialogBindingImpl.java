/*
 * Concrete binding that maps the dialog's views and turns four bindable values into view state.
 * Each setter sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits under the lock, then updates only the views whose inputs changed. The
 * constructor sets the invalidate-all bit, so the first pass writes every view; null flags pass as
 * false, and a null config leaves title and message null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mimera.audioplayer.R;

public class SortDialogBindingImpl extends SortDialogBinding  {

    /**
     * Maps the ids of views that have no binding expressions to slots 6 to 13 of the bindings
     * array; slots 0 to 5 hold the other views this class reads.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.container, 6);
        viewIdToIndex.put(R.id.itemScroll, 7);
        viewIdToIndex.put(R.id.item_container, 8);
        viewIdToIndex.put(R.id.list_container, 9);
        viewIdToIndex.put(R.id.recycler_view, 10);
        viewIdToIndex.put(R.id.cancel, 11);
        viewIdToIndex.put(R.id.sepMid, 12);
        viewIdToIndex.put(R.id.ok, 13);
    }

    public SortDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 14, viewIdToIndex));
    }
    /**
     * Slot indexes must match the base constructor's parameter order; a wrong index gives a
     * ClassCastException or binds the wrong view.
     */
    private SortDialogBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Tags on the bound views are cleared, and the root is then tagged with this binding so
        // the binding can be looked up from its view.
        this.containerLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x10 is the invalidate-all bit. With it set, every mask in executeBindings (0x11,
            // 0x12, 0x14, 0x18) matches, so the first pass sets every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a setter that runs during this pass sets a fresh bit
        // and gets another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean itemVisible = this.itemVisible;
        dialog3.DialogConfig option = this.option;
        Boolean listVisible = this.listVisible;
        java.lang.String optionMessage = null;
        java.lang.String optionTitle = null;
        boolean showSeparator = false;
        Boolean separatorVisible = this.separatorVisible;
        boolean showItem = false;
        boolean showList = false;

        // Each mask is one value's own bit plus 0x10. For example, after only setListVisible,
        // dirtyFlags is 0x4: only the 0x14 blocks run, and the title, message, separator and
        // detail views stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false.
                showItem = ViewDataBinding.safeUnbox(itemVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null option, both locals stay null and both text views receive null.
                if (option != null) {
                    // read option.message
                    optionMessage = option.message;
                    // read option.title
                    optionTitle = option.title;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                showList = ViewDataBinding.safeUnbox(listVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                showSeparator = ViewDataBinding.safeUnbox(separatorVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            viewutil.BindingAdapters.setVisible(this.containerLayout, showList);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            viewutil.BindingAdapters.setVisible(this.separatorView, showSeparator);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            viewutil.BindingAdapters.setText(this.titleText, optionTitle);
            viewutil.BindingAdapters.setText(this.subtitleText, optionMessage);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            viewutil.BindingAdapters.setVisible(this.detailLayout, showItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVisible
        flag 1 (0x2L): option
        flag 2 (0x4L): listVisible
        flag 3 (0x8L): separatorVisible
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x10 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are watched (the local field count is 0), so a field change never
        // marks this binding dirty.
        return false;
    }
    @Override
    public void setOption(dialog3.DialogConfig Option) {
        // Every setter follows the same steps: store the value, set its bit under the lock, notify
        // property listeners with its id, then request a rebind.
        this.option = Option;
        synchronized(this) {
            // Bit 0x2 drives only the title and subtitle text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public void setListVisible(Boolean ListVisible) {
        this.listVisible = ListVisible;
        synchronized(this) {
            // Bit 0x4 drives only containerLayout visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public void setItemVisible(Boolean ItemVisible) {
        this.itemVisible = ItemVisible;
        synchronized(this) {
            // Bit 0x1 drives only detailLayout visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public void setSeparatorVisible(Boolean SeparatorVisible) {
        this.separatorVisible = SeparatorVisible;
        synchronized(this) {
            // Bit 0x8 drives only separatorView visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
