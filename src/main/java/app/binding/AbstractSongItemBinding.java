/*
 * Abstract base for a song row binding: the constructor stores seven of its views as final fields,
 * and the song and view-model variables are declared here with abstract setters. The
 * playingContainer and visualizer parameters are not stored here. PlayingItemBinding keeps its own
 * playingContainer and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mimera.audioplayer.ui.widgets.MusicVisualizer;

public abstract class AbstractSongItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final View divider;

    public final ImageButton menuButton;

    public final TextView durationView;

    public final TextView positionView;

    public final TextView indexView;
    /**
     * PlayingItemBinding reads this in executeBindings; setting it through setSong raises the
     * dirty bit and schedules the rebind, which a direct write does not.
     */
    public app.music.model.Song song;
    public abstract void setSong (app.music.model.Song song);
    /**
     * Its songInfo and playbackState LiveData decide whether the row counts as the current song in
     * PlayingItemBinding.
     */
    public app.viewmodel.coroutines.SongDetailViewModel viewModel;
    public abstract void setViewModel (app.viewmodel.coroutines.SongDetailViewModel viewModel);

    /**
     * localFieldCount is the number of observed LiveData fields, 2 in PlayingItemBinding. The views
     * must match the subclass's binding array indexes.
     */
    public AbstractSongItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, View divider, ImageButton menuButton, TextView durationView, LinearLayout playingContainer, TextView positionView, TextView indexView, MusicVisualizer visualizer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.menuButton = menuButton;
        this.durationView = durationView;
        this.positionView = positionView;
        this.indexView = indexView;
    }

}
