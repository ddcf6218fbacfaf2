/*
 * Fills a song list header's label with a pluralised song count taken from the position variable
 * of ActionBarBinding. The constructor maps a five-slot view array, hands the container, buttons
 * and label to the base, and schedules a first bind. setPosition raises bit 1 and requests a
 * rebind. Nothing is observed, so onFieldChange has nothing to react to and returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mimera.audioplayer.R;

public class SongHeaderBinding extends ActionBarBinding  {

    /**
     * Slots 2 to 4 are the sort, shuffle and play-all buttons, matching the casts in the private
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sort_song, 2);
        VIEW_IDS.put(R.id.shuffle_song, 3);
        VIEW_IDS.put(R.id.play_all_song, 4);
    }

    /**
     * Bit 1 means position was set, and bit 2 the first bind.
     */
    public long dirtyFlags;

    public SongHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private SongHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding tracks no LiveData or observable field.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageButton) bindings[4], (ImageButton) bindings[3], (TextView) bindings[1], (ImageButton) bindings[2]);
        this.dirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 2;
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
        java.lang.Integer count = position;
        String resources = null;

        // Mask 3 covers both bits, so the label is rebuilt on every pass that has pending work.
        long test = dirtyFlags & 3;
        if (test != 0) {
            // count is unboxed to int. It selects the plural form for the current locale and also
            // fills the string's format argument.
            resources = label.getResources().getQuantityString(R.plurals.number_of_songs, count, count);
        }

        if (test != 0) {
            adapters.TextBindingAdapter.bindText(this.label, resources);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(java.lang.Integer newVal) {

        // Bit 1 alone passes mask 3, so the label text is rebuilt on the next pass.
        this.position = newVal;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
}
