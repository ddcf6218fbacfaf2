/*
 * Declares the views and bindable variables that a playing-aware song row shares with its subclass
 * NowPlayingItemBinding. The constructor stores the album, artist, title, artwork and menu views
 * plus the selection button and the row container. The two abstract setters let the subclass
 * record which song the row shows and which SongDetailViewModel reports current playback.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mimera.audioplayer.ui.widgets.MusicVisualizer;

import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;

/**
 * Base for a song row that also reflects playback. It keeps the views the subclass passes in, the
 * song, and the view model. The text container and visualizer arguments are accepted but not kept.
 */
public abstract class NowPlayingBase extends ViewDataBinding {
    @NonNull
    public final TextView albumText;
    @NonNull
    public final TextView artistText;
    @NonNull
    public final RelativeLayout itemContainer;
    @NonNull
    public final ImageView artwork;
    @NonNull
    public final ImageButton itemMenu;
    @NonNull
    public final ImageButton selectedButton;
    @NonNull
    public final TextView titleText;
    
    // bindables
    @Bindable
    public Song mSong;
    @Bindable
    public SongDetailViewModel mViewModel;
    
    /**
     * The parameter order fixes how the subclass maps its views array: itemMenu comes before
     * textContainer and selectedButton, and visualizer comes last.
     */
    public NowPlayingBase(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull TextView albumText, @NonNull TextView artistText, @NonNull RelativeLayout itemContainer,
            @NonNull ImageView artwork, @NonNull ImageButton itemMenu,
            @NonNull LinearLayout textContainer, @NonNull ImageButton selectedButton,
            @NonNull TextView titleText, @NonNull MusicVisualizer visualizer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumText = albumText;
        this.artistText = artistText;
        this.itemContainer = itemContainer;
        this.artwork = artwork;
        this.itemMenu = itemMenu;
        this.selectedButton = selectedButton;
        this.titleText = titleText;
    }
    public abstract void setSong(@Nullable Song song);

    /**
     * The view model supplies the LiveData that the subclass compares with the song to tell
     * whether this row is the one playing.
     */
    public abstract void setViewModel(@Nullable SongDetailViewModel vm);
}
