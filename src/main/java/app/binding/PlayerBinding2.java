/*
 * Abstract base for the player screen binding. It holds the back, play, next, previous, favorite,
 * repeat and shuffle buttons, the title, artist, queue-count and time texts, the waveform view,
 * the DiscreteScrollView pager and the progress view as final fields. It also declares two
 * view-model variables, a SongDetailViewModel for the playing song and a SettingsViewModel for the
 * controls. Each has an abstract setter whose implementation is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import rm.com.audiowave.AudioWaveView;

import app.viewmodel.coroutines.SettingsViewModel;
import app.viewmodel.coroutines.SongDetailViewModel;

/**
 * Base for the player screen. Only 17 of the views passed to the constructor are kept as fields.
 */
public abstract class PlayerBinding2 extends ViewDataBinding {

    public final ImageButton backButton;

    public final View scrim;

    public final TextView titleView;

    public final TextView artistView;

    public final LinearLayout queueContainer;

    public final TextView queueCountView;

    public final LinearLayout controlsContainer;

    public final ImageButton playButton;

    public final ImageButton nextButton;

    /**
     * Waveform view from the audiowave library, kept so subclasses can feed it data.
     */
    public final AudioWaveView waveView;

    public final ImageButton prevButton;

    public final ImageButton favoriteButton;

    public final ImageButton repeatButton;

    public final DiscreteScrollView pagerView;

    public final TextView timeView;

    public final ImageButton shuffleButton;

    public final View progressView;
    /**
     * Declared here, but the setter that writes it and flags the change is abstract, so subclass
     * code decides when bindings see a new value.
     */
    public SongDetailViewModel playingViewModel;
    public abstract void setPlayingViewModel (SongDetailViewModel playingViewModel);
    /**
     * Kept separate from playingViewModel so controls state can be set independently of the
     * playing song.
     */
    public SettingsViewModel controlsViewModel;
    public abstract void setControlsViewModel (SettingsViewModel controlsViewModel);

    /**
     * Keep the view list in the subclass's binding-array order. Neighbouring parameters of the same
     * type, such as the ImageButtons, would swap without any compile error.
     */
    public PlayerBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, View scrim, ConstraintLayout topContainer, ConstraintLayout bottomContainer, TextView titleView, TextView artistView, LinearLayout queueContainer, TextView queueCountView, LinearLayout controlsContainer, RelativeLayout progressContainer, TextView leftProgressView, LinearLayout container, ImageButton tabLayout, ImageButton playButton, LinearLayout booleanController, ImageButton menuButton, ImageButton nextButton, AudioWaveView waveView, ImageButton prevButton, ImageButton favoriteButton, ImageButton repeatButton, DiscreteScrollView pagerView, TextView timeView, ImageButton shuffleButton, View progressView) {
        // localFieldCount sizes the base class's table of observed fields; a subclass may only
        // pass indexes below it to updateLiveDataRegistration.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.scrim = scrim;
        this.titleView = titleView;
        this.artistView = artistView;
        this.queueContainer = queueContainer;
        this.queueCountView = queueCountView;
        this.controlsContainer = controlsContainer;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.waveView = waveView;
        this.prevButton = prevButton;
        this.favoriteButton = favoriteButton;
        this.repeatButton = repeatButton;
        this.pagerView = pagerView;
        this.timeView = timeView;
        this.shuffleButton = shuffleButton;
        this.progressView = progressView;
    }

}
