/*
 * Abstract binding base for a settings screen. It keeps the two switches, their containers and the
 * preview layout, and exposes two bindable variables, the ThemePreferences and the
 * SettingsViewModel, which a subclass stores through the abstract setters. Eight of the thirteen
 * view arguments, among them the title, back button, scroll view and theme container, are accepted
 * but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.common.ThemePreferences;
import app.viewmodel.coroutines.SettingsViewModel;

public abstract class SettingsBase extends ViewDataBinding {
    @NonNull
    public final SwitchCompat extraActionSwitch;
    @NonNull
    public final LinearLayout extraActionsContainer;
    @NonNull
    public final SwitchCompat extraInfoSwitch;
    @NonNull
    public final LinearLayout extraInfoContainer;
    @NonNull
    public final RelativeLayout nowPlaying;
    
    // bindables
    @Bindable
    public ThemePreferences mSettingsState;
    @Bindable
    public SettingsViewModel mViewModel;
    
    /**
     * A subclass must pass views in this parameter order; SettingsBinding pulls each one from its
     * views array by slot.
     */
    public SettingsBase(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull TextView activityTitle, @NonNull LinearLayout animationContainer, @NonNull TextView appearance, @NonNull ImageButton back, @NonNull SwitchCompat extraActionSwitch, @NonNull LinearLayout extraActionsContainer, @NonNull SwitchCompat extraInfoSwitch, @NonNull LinearLayout extraInfoContainer, @NonNull LinearLayout forwardRewindTime, @NonNull TextView nowPlayingText, @NonNull RelativeLayout previewContainer, @NonNull ScrollView scroll, @NonNull LinearLayout themeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraActionSwitch = extraActionSwitch;
        this.extraActionsContainer = extraActionsContainer;
        this.extraInfoSwitch = extraInfoSwitch;
        this.extraInfoContainer = extraInfoContainer;
        // The preview container argument is stored as nowPlaying, not the nowPlayingText view.
        this.nowPlaying = previewContainer;
    }
    public abstract void setSettingsState(@Nullable ThemePreferences ThemePreferences);

    public abstract void setViewModel(@Nullable SettingsViewModel vm);

}
