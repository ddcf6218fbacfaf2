package com.mimera.audioplayer.ui.activities.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ThemePreferences;

import com.google.android.material.snackbar.Snackbar;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.SettingsActivity;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import util.ContextUtils;

import util.c_2;
import kotlin.LazyKt;

import app.ui.util.ViewAnimUtils;

import java.util.HashMap;
import java.util.Objects;

import app.ui.SearchFragment;

/**
 * Base activity implementation used by audio player activities.
 * <p>
 * It holds the popup menu and applies the selected theme.
 */
public class BaseActivity extends RequestPermissionActivity {

    /**
     * Resolves ThemePreferences through this activity. onCreate reads it to pick the theme, and
     * onResume reads it again to detect a change.
     */
    public final kotlin.Lazy themeLazy = LazyKt.lazy(
        new ThemeLazyProvider(this, null, null)
    );

    /**
     * Popup menu with the equalizer and settings entries.
     */
    public PowerMenu powerMenu;

    /**
     * The theme that was applied when the activity was created.
     */
    public String currentTheme;

    /**
     * Handles clicks on the popup menu items.
     */
    public final OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {

        /**
         * @param position The position of the item that was tapped.
         * @param item The menu item that was tapped.
         */
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            // Positions follow the order the items are added in onCreate: 0 is the equalizer and 1
            // is settings. Reordering the items there means changing these cases too.
            switch (position) {
                case 0:
                    /**
                     * Opens the system equalizer, or shows a warning if none is available.
                     */
                    Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
                    // Without this check, startActivityForResult would throw
                    // ActivityNotFoundException on a device with no app handling the equalizer
                    // intent.
                    if (intent.resolveActivity(getPackageManager()) != null) { //If the equalizer can be opened
                        startActivityForResult(intent, 2);
                    } else {
                        //If no equalizer was found on the device, show an error
                        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.main_container);
                        String message = getString(R.string.no_eq);
                        ViewAnimUtils.showSnackbar(constraintLayout,
                                "com.androidstore.sound.WARN",
                                message,
                                Snackbar.LENGTH_SHORT,
                                0,
                                null,
                                null, 56
                        );
                    }

                    break;
                case 1:
                    /**
                     * This opens the settings activity.
                     */
                    Intent newIntent = new Intent(BaseActivity.this, SettingsActivity.class);
                    startActivity(newIntent);

                    break;
            }

            // Runs for every position, including ones other than 0 and 1.
            powerMenu.dismiss();
        }
    };

    /**
     * Shows the powerMenu next to the menu button.
     * <p>
     * @param view The anchor view to attach the powerMenu to. In this case the menu button.
     */
    public final void menu(View view) {
        PowerMenu menu = powerMenu;
        // While the menu is showing, a second call does nothing. onBackPressed reads the same
        // state to decide whether to close the menu instead of going back.
        if (menu != null && !menu.isShowing()) {
            // Drops the menu down from the anchor's top, offset to the right by half the anchor's
            // and half the menu's width.
            menu.showAsAnchorRightTop(view);
        }
    }

    /**
     * This method is called when the back key in the app is pressed.
     */
    @Override
    public void onBackPressed() {
        /**
         * If the popup is showing, close it. Otherwise perform the default back action.
         */
        if (powerMenu != null && powerMenu.isShowing()) {
            //Close the powerMenu.
            powerMenu.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies the selected theme and builds the popup menu.
     * <p>
     * @param savedInstanceState The stored state of the activity, on which this builds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTheme must not return null here, because a switch on a null String throws. Any value
        // other than "dark_theme" gets the auto theme.
        currentTheme = ((ThemePreferences) themeLazy.getValue()).getTheme();
        switch (currentTheme) {
            case "dark_theme":
                setTheme(R.style.AppTheme_Dark);
                break;
            default:
                setTheme(R.style.AppTheme_Auto);
                break;
        }

        // The menu is built after setTheme so the colors resolved from theme attributes below come
        // from the chosen theme.
        PowerMenu.Builder menuBuilder = new PowerMenu.Builder(this);
        menuBuilder.addItem(new PowerMenuItem(getString(R.string.equalizer), false));
        menuBuilder.addItem(new PowerMenuItem(getString(R.string.settings), false));
        menuBuilder.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);
        menuBuilder.setMenuRadius(getResources().getDimension(R.dimen.popupMenuRadius));
        menuBuilder.setMenuShadow(10.0F);
        menuBuilder.setShowBackground(false);
        menuBuilder.setTextColor(ContextUtils.resolveColor(this, R.attr.titleTextColor));
        menuBuilder.setTextGravity(Gravity.START);
        menuBuilder.setTextSize(16);
        menuBuilder.setTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"));
        menuBuilder.setSelectedTextColor(ContextUtils.resolveColor(this, R.attr.colorAccent));
        menuBuilder.setMenuColor(ContextUtils.resolveColor(this, R.attr.colorPrimarySecondary2));
        menuBuilder.setSelectedMenuColor(ContextUtils.resolveColor(this, R.attr.colorPrimarySecondary));
        menuBuilder.setOnMenuItemClickListener(menuItemClickListener);
        this.powerMenu = menuBuilder.build();
    }

    /**
     * Called by Android when the activity resumes.
     * <p>
     * Restarts the app if the theme changed since the activity was created.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Check if the theme has changed
        String theme = ((ThemePreferences) themeLazy.getValue()).getTheme();
        // Objects.equals tolerates a null theme. On any change the whole app is relaunched, so
        // every activity is recreated with the new theme.
        if (!Objects.equals(theme, currentTheme)) {
            //Restart the app
            restartApp();
        }
    }

    /**
     * Handles the back button of the layout like the device back key.
     */
    public final void back(View view) {
        onBackPressed();
    }

    /**
     * Opens the SearchFragment provided by the app.
     * @see SearchFragment
    */
    public final void search(View view) {
        c_2.b(this, R.id.nav_host_fragment, new SearchFragment(),
                "song_detail_fragment", true, null, 16);
    }

    public HashMap viewCache;

    /**
     * A null lookup result is cached too, but get returns null for it, so a missing view is looked
     * up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Restarts the app by launching its launch activity in a new task.
     */
    public void restartApp() {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(this.getPackageName());
        // With no launch intent nothing happens, and this activity stays open.
        if (intent != null) {
            // The existing task is cleared before the launch activity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        }
    }
}
