/*
 * Abstract binding base for a track-list screen. It keeps the RecyclerView as trackList and holds
 * the MediaItem folder and FavoriteViewModel, which a subclass stores in setFolder and
 * setViewModel and reads when it binds, as ArtistListBinding does.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.music.model.MediaItem;
import app.viewmodel.coroutines.FavoriteViewModel;

public abstract class PlaylistBinding extends ViewDataBinding {
  public MediaItem mFolder;

  public FavoriteViewModel mViewModel;

  public final RecyclerView trackList;

  public PlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, LinearLayout folderListContainer, RecyclerView trackList, ImageButton menu,
      ImageButton search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackList = trackList;
  }

  public abstract void setFolder(MediaItem folder);

  public abstract void setViewModel(FavoriteViewModel viewModel);
}
