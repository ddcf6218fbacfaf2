/*
 * Base for a song row. Final fields hold the title, artist, container, artwork, menu button,
 * duration and album views. Two public fields, songItem and playbackViewModel, are read by
 * SongItemBindingImpl when it rebinds. The constructor also takes a text container and a
 * MusicVisualizer and forwards only the binding component, root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mimera.audioplayer.ui.widgets.MusicVisualizer;
import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;

public abstract class SongItemBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView artist;

    public final RelativeLayout container;

    public final ImageView artwork;

    public final ImageButton menuButton;

    public final TextView duration;

    public final TextView album;

    /**
     * Assign it through setSongItem, which marks the song views dirty and requests a rebind.
     */
    public Song songItem;

    public SongDetailViewModel playbackViewModel;

    public SongItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , TextView artist
        , RelativeLayout container
        , ImageView artwork
        , ImageButton menuButton
        , TextView duration
        , LinearLayout textViewContainer
        , TextView album
        , MusicVisualizer visualizer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.artist = artist;
        this.container = container;
        this.artwork = artwork;
        this.menuButton = menuButton;
        this.duration = duration;
        this.album = album;
    }
    public abstract void setSongItem(Song songItem);
    public abstract void setPlaybackViewModel(SongDetailViewModel playbackViewModel);

}
