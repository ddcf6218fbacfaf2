/*
 * Edits the stored settings through ThemePreferences' shared preferences. onCreate binds the
 * current values, then attaches listeners: the two switches write their booleans and the theme
 * dialog writes a string from THEMES. The time dialog writes milliseconds from SKIP_SECONDS and
 * rebinds SettingsViewModel so the shown time follows.
 */
package com.mimera.audioplayer.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.SettingsBinding;
import app.common.ThemePreferences;
import app.viewmodel.coroutines.SettingsViewModel;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.base.BaseActivity;

import ub.n_2;
import util.c_2;

/**
 * The settings in "configs": theme, extra song info, extra mini-player actions and the
 * forward/rewind time. A changed theme restarts the app when a screen resumes (BaseActivity).
 */
public class SettingsActivity extends BaseActivity {

    /** The stored values of the theme choices, in the order of R.array.theme_names. */
    private static final String[] THEMES = {"auto_theme", "dark_theme"};

    /** The forward/rewind choices, in seconds. */
    private static final int[] SKIP_SECONDS = {5, 10, 15, 30};

    public SettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemePreferences settings = (ThemePreferences) themeLazy.getValue();
        SettingsViewModel viewModel = (SettingsViewModel) c_2.i(this).b.b(n_2.a(SettingsViewModel.class), null, null);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_settings, null, false);
        setContentView(binding.getRoot());
        binding.setSettingsState(settings);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // The switches show the stored values before they listen, so showing them stores nothing.
        binding.executePendingBindings();

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        binding.extraInfoSwitch.setOnCheckedChangeListener((button, checked) ->
                settings.preferences.edit().putBoolean("extra_info_key", checked).apply());
        binding.extraActionSwitch.setOnCheckedChangeListener((button, checked) ->
                settings.preferences.edit().putBoolean("extra_action_key", checked).apply());

        findViewById(R.id.theme).setOnClickListener(view -> {
            // Any stored theme other than "dark_theme" shows the first choice checked.
            int checked = settings.getTheme().equals("dark_theme") ? 1 : 0;
            new AlertDialog.Builder(this)
                    .setTitle(R.string.theme)
                    .setSingleChoiceItems(R.array.theme_names, checked, (dialog, which) -> {
                        settings.preferences.edit().putString("theme", THEMES[which]).apply();
                        // The dialog closes right after a pick, with no confirm button.
                        dialog.dismiss();
                    })
                    .show();
        });

        findViewById(R.id.forward_rewind_time).setOnClickListener(view -> {
            String[] names = new String[SKIP_SECONDS.length];
            // Stays -1, checking no choice, when the stored time matches none of the four values,
            // such as 20000.
            int checked = -1;
            for (int i = 0; i < SKIP_SECONDS.length; i++) {
                // The count picks the plural form and also fills the number into the text.
                names[i] = getResources().getQuantityString(R.plurals.number_of_seconds, SKIP_SECONDS[i], SKIP_SECONDS[i]);
                // A stored 10000 matches 10 * 1000 and checks index 1.
                if (SKIP_SECONDS[i] * 1000 == settings.getForwardRewindTime()) {
                    checked = i;
                }
            }
            new AlertDialog.Builder(this)
                    .setTitle(R.string.forward_rewind_time)
                    .setSingleChoiceItems(names, checked, (dialog, which) -> {
                        settings.preferences.edit().putInt("forward_rewind_time", SKIP_SECONDS[which] * 1000).apply();
                        // A new view model pass reads the stored time again.
                        binding.setViewModel(viewModel);
                        dialog.dismiss();
                    })
                    .show();
        });
    }
}
