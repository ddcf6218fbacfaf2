/*
 * Binds one artist row: the name, a pluralised album count, and a favourite icon driven by the
 * LiveData<Boolean> that MainScreenViewModel.isFavorite returns for the artist id. The two setters
 * and the field handler h() record changes by ORing bits into pendingUpdates under the object
 * lock, and b() swaps them out and updates the views. Bits: 0x1 favourite changed, 0x2 artist set,
 * 0x4 view model set, 0x8 first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.music.model.Artist;
import app.viewmodel.coroutines.MainScreenViewModel;

import t0.b_2;
import ui.binding.ViewBindingAdapters;

import com.mimera.audioplayer.R;

public class AlbumItemBinding extends AlbumItemBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingUpdates;

    public final TextView albumTitle;

    static {
        viewIdMap.put(R.id.back, 4);
        viewIdMap.put(R.id.search, 5);
        viewIdMap.put(R.id.menu, 6);
        viewIdMap.put(R.id.linearLayout2, 7);
    }

    public AlbumItemBinding(androidx.databinding.e_2 componentBinding, final View rootView) {
        this(componentBinding, rootView, ViewDataBinding.g(componentBinding, rootView, 8, viewIdMap));
    }

    // Views are mapped once and passed on to this constructor.
    private AlbumItemBinding(androidx.databinding.e_2 componentBinding, View rootView, Object[] valuesCache) {
        // Casts follow the base constructor's parameter order: [1] becomes optionsButton and [3]
        // albumCount, while the back, linear layout, menu and search views are passed but not kept
        // by the base.
        super(componentBinding, rootView, 1
                , (ImageButton) valuesCache[1]
                , (ImageButton) valuesCache[4]
                , (LinearLayout) valuesCache[7]
                , (ImageButton) valuesCache[6]
                , (ImageButton) valuesCache[5]
                , (TextView) valuesCache[3]);
        this.pendingUpdates = -1L;
        this.optionsButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) valuesCache[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) valuesCache[2];
        this.albumTitle = textView;
        textView.setTag(null);
        this.albumCount.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is left pending, so the first b() fills every view even with
            // no artist or view model set.
            this.pendingUpdates = 0x8L;
        }
        k();
    }


    @Override
    public void b() {
        long dirtyStateFlags;
        synchronized (this) {
            dirtyStateFlags = pendingUpdates;
            pendingUpdates = 0;
        }

        Artist artistItem = this.album;

        MainScreenViewModel albumViewModelInstance = this.albumViewModel;

        String artistListTitle = null;
        String title = null;
        boolean isFavorite = false;

        if ((0xFL & dirtyStateFlags) != 0) {

            // The texts depend only on the artist, so they are recomputed for bit 0x2 or 0x8 (mask
            // 0xA) and left alone when only the favourite flag or the view model changes.
            if ((0xAL & dirtyStateFlags) != 0) {
                int safeAlbumCount = 0;
                if (artistItem != null) {
                    title = artistItem.name;
                    safeAlbumCount = (int) artistItem.albumCount;
                }

                // The count is both the plural selector and the format argument. Example: a count
                // of 5 picks the resource's form for 5 and formats 5 into it; a null artist gives
                // 0 and a null title.
                artistListTitle = this.albumCount.getResources().getQuantityString(R.plurals.number_of_albums,
                        safeAlbumCount, safeAlbumCount);
            }

            // This part runs for any of the four bits, so the favourite LiveData is fetched again
            // for a new artist, a new view model or a change of the flag itself; a null artist
            // looks up id 0.
            long artistId = 0;

            if (artistItem != null) {
                artistId = artistItem.id;

            }
            LiveData<Boolean> artistItemLiveData = null;
            if (albumViewModelInstance != null) {
                artistItemLiveData = albumViewModelInstance.isFavorite(artistId);
            }
            // Phương thức để kích hoạt cập nhật cho artistItemLiveData
            updateLiveDataRegistration(0, artistItemLiveData);

            // safeUnbox turns a null LiveData value into false, and a missing view model leaves
            // false as well, so setFavoriteIcon receives false in both cases.
            if (artistItemLiveData != null) {
                Boolean artistItem_isFavoriteFlag = artistItemLiveData.getValue();
                isFavorite = ViewDataBinding.safeUnbox(artistItem_isFavoriteFlag);
            }
        }

        if ((0xFL & dirtyStateFlags) != 0) {
            ViewBindingAdapters.setFavoriteIcon(this.optionsButton, isFavorite);
        }

        if ((0xAL & dirtyStateFlags) != 0) {
            b_2.a(this.albumTitle, title);
            b_2.a(this.albumCount, artistListTitle);
        }

    }

    @Override
    public boolean h(int fieldId, Object fieldData, int bindingId) {
        // Field 0 is the LiveData passed to updateLiveDataRegistration(0, ...) in b().
        switch (fieldId) {
            case 0:
                return onFavoriteChanged((LiveData<Boolean>) fieldData, bindingId);
            default:
                return false;
        }
    }

    /**
     * Changes count only for bindingId 0. They set 0x1, which is inside 0xF but not 0xA, so the
     * next pass refreshes the icon and leaves the texts.
     */
    private boolean onFavoriteChanged(LiveData<Boolean> isFavorite, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.pendingUpdates |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean d() {
        synchronized (this) {
            return this.pendingUpdates != 0;
        }
    }

    @Override
    public void setAlbumItem(Artist album) {
        this.album = album;
        synchronized (this) {
            this.pendingUpdates |= 0x2L;
        }
        a(3);
        k();
    }

    @Override
    public void setAlbumViewModel(MainScreenViewModel viewModel) {
        this.albumViewModel = viewModel;
        synchronized (this) {
            this.pendingUpdates |= 0x4;
        }
        a(22);
        k();
    }
}
