/*
 * Binds a Song to the lyrics editor header: cover art loaded from the album id, the title, the
 * duration formatted by DurationFormatter, and the artist shown in the info text. setSong stores
 * the song and sets bit 1 of mDirtyFlags, and the constructor sets bit 2 for the first pass. b()
 * takes and clears the flags under the lock and updates the song views when either bit is set; it
 * applies outline clipping to the scroll view only on the first pass. No LiveData is observed, so
 * h() never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.mimera.audioplayer.R;

import ui.binding.ViewBindingAdapters;
import app.music.model.Song;
import app.common.DurationFormatter;

public class LyricsEditorBinding extends LyricsEditorBase {

    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;


    /**
     * Maps the ids of views that have no binding expression to slots 6 to 12 of the views array
     * the constructor reads; slots 1 to 5 hold the views the binding updates.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view2, 6);
        viewIdMap.put(R.id.back, 7);
        viewIdMap.put(R.id.activity_title, 8);
        viewIdMap.put(R.id.info, 9);
        viewIdMap.put(R.id.lyrics_text_area, 10);
        viewIdMap.put(R.id.btn_save, 11);
        viewIdMap.put(R.id.btn_cancel, 12);
    }

    /**
     * Bit 1 means the song changed and bit 2 marks the first pass; the field is guarded by the
     * object lock.
     */
    public long mDirtyFlags = -1L;

    public LyricsEditorBinding(@NonNull e_2 _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.g(_bindingComponent, _root, 13, viewIdMap));
    }

    private LyricsEditorBinding(e_2 _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 0, (TextView) views[8], (ImageButton) views[7], (LinearLayout) views[12],
                (LinearLayout) views[11], (ImageView) views[1], (LinearLayout) views[9], (EditText) views[10],
                (ScrollView) views[5], (TextView) views[3], (View) views[6]);
        this.coverImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.durationText = (TextView) views[4];
        this.durationText.setTag(null);
        this.scrollView.setTag(null);
        this.infoText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2;
        }
        k();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Song item = mSong;
        int durationInt = 0;
        java.lang.String artistStringData = null;
        java.lang.String titleStringData = null;
        java.lang.String durationStringData = null;
        long id = 0;
        // With a null song the strings stay null, the album id stays 0, and a duration of 0 is
        // formatted.
        if ((dirtyFlags & 3) != 0) {

            if (item != null) {
                // read item.artist
                artistStringData = item.getArtist();
                // read item.title
                titleStringData = item.getTitle();
                // read item.albumId
                id = item.getAlbumId();
                // read item.duration
                durationInt = item.getDuration();
            }
            // read DurationFormatter.formatter.format(item.duration)
            durationStringData = DurationFormatter.formatter.format(durationInt);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.loadAlbumArt(this.coverImage, id, true, false);
            t0.b_2.a(this.titleText, titleStringData);
            t0.b_2.a(this.durationText, durationStringData);
            t0.b_2.a(this.infoText, artistStringData);
        }
        // Bit 2 is only set by the constructor, so the clipping runs once.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapters.setClipToOutlineEnabled(this.scrollView, true);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The constructor registers no local fields (it passes 0), so there is never a LiveData change
     * to handle.
     */
    @Override
    public boolean h(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setSong(@Nullable Song song) {
        this.mSong = song;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(17);
        k();
    }

}
