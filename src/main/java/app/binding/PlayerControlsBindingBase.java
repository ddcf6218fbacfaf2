/*
 * Abstract base for the player controls binding. It holds the SettingsViewModel and
 * SongDetailViewModel that PlayerControlsBinding's setters assign and its rebind pass reads. It
 * keeps twelve of the sixteen views handed to its constructor: the RelativeLayouts
 * layoutBottomControls, layoutExtraActions and layoutPlayControls and the LinearLayout
 * layoutTextContainer are received but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.coroutines.SettingsViewModel;
import app.viewmodel.coroutines.SongDetailViewModel;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

public abstract class PlayerControlsBindingBase extends ViewDataBinding {

    /**
     * Public and not final; the subclass assigns them in its setters and copies them into locals
     * at the start of b().
     */
    public SettingsViewModel playerViewModel;
    public SongDetailViewModel libraryViewModel;
    public final ImageButton previousButton;
    public final TextView titleText;
    public final CardView artworkCard;
    public final ImageButton playButton;
    public final ImageButton nextButton;
    public final ConstraintLayout rootLayout;
    public final ImageView artworkView;
    public final FrameLayout fragmentContainer;
    public final ImageButton shuffleButton;
    public final ImageButton repeatButton;
    public final CircularProgressBar progressBar;
    public final TextView trackInfoText;

    public PlayerControlsBindingBase(Object bindingComponent, View rootView, int localFieldCount, ImageButton imagePrevious,
                                     TextView textTitle, CardView cardController, ImageButton imagePlayPause,
                                     RelativeLayout layoutBottomControls, ImageButton imageNext,
                                     RelativeLayout layoutExtraActions, LinearLayout layoutTextContainer,
                                     ConstraintLayout constraintTopControls, ImageView imageArtwork,
                                     FrameLayout layoutContainer, ImageButton imageShuffle,
                                     RelativeLayout layoutPlayControls, ImageButton imageRepeat,
                                     CircularProgressBar playbackProgress, TextView seekBarMin) {
        super(bindingComponent, rootView, localFieldCount);
        // Fields are filled by position, and several names differ from their parameters.
        // cardController becomes artworkCard, constraintTopControls becomes rootLayout, and
        // seekBarMin becomes trackInfoText, which the subclass fills with the artist name.
        this.previousButton = imagePrevious;
        this.titleText = textTitle;
        this.artworkCard = cardController;
        this.playButton = imagePlayPause;
        this.nextButton = imageNext;
        this.rootLayout = constraintTopControls;
        this.artworkView = imageArtwork;
        this.fragmentContainer = layoutContainer;
        this.shuffleButton = imageShuffle;
        this.repeatButton = imageRepeat;
        this.progressBar = playbackProgress;
        this.trackInfoText = seekBarMin;
    }

    public abstract void setPlayerViewModel(SettingsViewModel viewModel);

    public abstract void setLibraryViewModel(SongDetailViewModel viewModel);

}
