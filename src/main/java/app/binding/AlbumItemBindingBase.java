/*
 * Abstract binding base for an artist row: it holds the Artist and MainScreenViewModel that
 * AlbumItemBinding's setters assign and its b() reads, and it keeps two of the six views handed to
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.music.model.Artist;
import app.viewmodel.coroutines.MainScreenViewModel;

public abstract class AlbumItemBindingBase extends ViewDataBinding {


    public Artist album;

    public MainScreenViewModel albumViewModel;
    public final ImageButton optionsButton;
    public final TextView albumCount;

    public AlbumItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton imageFavorite
            , ImageButton buttonBack
            , LinearLayout linearLayout2
            , ImageButton mainMenuItem
            , ImageButton buttonSearch
            , TextView textAlbumCount) {
        super(bindingComponent, root, localFieldCount);

        // Only imageFavorite and textAlbumCount are stored, as optionsButton and albumCount; the
        // other four view arguments are dropped.
        this.optionsButton = imageFavorite;
        this.albumCount = textAlbumCount;
    }

    public abstract void setAlbumItem(Artist album);

    public abstract void setAlbumViewModel(MainScreenViewModel viewModel);
}
