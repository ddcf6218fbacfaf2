/*
 * Holds the artists tab's list and ad container for a generated subclass, and offers viewModel
 * accessors over listViewModel so that callers can use either name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.coroutines.ArtistViewModel;

/**
 * Base for the artists tab (fragment_artist): the artist list and the ad container. The subclass
 * binds the artist view model; ArtistFragment sets it as viewModel.
 */
public abstract class ArtistFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final FrameLayout nativeAdPlaceHolder;

    public ArtistViewModel listViewModel;

    public ArtistFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, FrameLayout nativeAdPlaceHolder) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.nativeAdPlaceHolder = nativeAdPlaceHolder;
    }

    public abstract void setListViewModel(ArtistViewModel listViewModel);

    public ArtistViewModel getViewModel() {
        return listViewModel;
    }

    /**
     * This setter only forwards the value; getViewModel sees it only if the subclass's
     * setListViewModel stores it in listViewModel.
     */
    public void setViewModel(ArtistViewModel viewModel) {
        setListViewModel(viewModel);
    }
}
