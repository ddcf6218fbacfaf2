package com.mimera.audioplayer.ui.activities.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ThemePreferences;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.SettingsActivity;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.PowerMenu;

import util.ColorUtil;

import util.c_2;
import util.n_2;

import eb.b_2;
import eb.g_2;
import eb.h_2;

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
    public final kb.c_2 themeLazy = n_2.f(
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
    public final g_2<h_2> menuItemClickListener = new g_2<h_2>() {

        /**
         * @param position The position of the item that was tapped.
         * @param item The menu item that was tapped.
         */
        @Override
        public void a(int position, h_2 item) {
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
                                -1,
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
            powerMenu.i();
        }
    };

    /**
     * Shows the powerMenu next to the menu button.
     * <p>
     * @param view The anchor view to attach the powerMenu to. In this case the menu button.
     */
    public final void menu(View view) {
        AbstractPowerMenu menu = powerMenu;
        // While menu.A is set, a second call does nothing. onBackPressed reads the same field to
        // decide whether to close the menu instead of going back.
        if (menu != null && !menu.A) {
            if (menu.z) {
                // 17 is Gravity.CENTER.
                menu.r.showAtLocation(view, 17, 0, 0);
            }
            menu.A = true;
            int effect = menu.D;
            if (effect != 0) {
                // Attach the layout listener for the configured effect mode
                if (effect == 1) {
                    menu.s.getContentView().addOnLayoutChangeListener(new b_2(menu));
                } else if (menu.D == 2) {
                    menu.y.p.addOnLayoutChangeListener(new b_2(menu));
                }
            }
            PopupWindow menuWindow = menu.s;
            int anchorHalfWidth = view.getMeasuredWidth() / 2;
            int width = menu.s.getContentView().getWidth();
            // Before the first layout the content width is still 0, so the content is measured
            // with UNSPECIFIED specs to get its natural width.
            if (width == 0) {
                View contentView = menu.s.getContentView();
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                width = contentView.getMeasuredWidth();
            }
            // The x offset is half the content width plus half the anchor width; for example, 200
            // px content and a 48 px anchor give 124 px. The negative anchor height lifts the
            // popup so its top meets the anchor's top rather than its bottom.
            menuWindow.showAsDropDown(view, width / 2 + anchorHalfWidth, -view.getMeasuredHeight());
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
        if (powerMenu != null && powerMenu.A) {
            //Close the powerMenu.
            powerMenu.i();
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
        menuBuilder.n.add(new h_2(getString(R.string.equalizer), false));
        menuBuilder.n.add(new h_2(getString(R.string.settings), false));
        menuBuilder.c = 1;
        menuBuilder.d = getResources().getDimension(R.dimen.popupMenuRadius);
        menuBuilder.e = 10.0F;
        menuBuilder.b = false;
        menuBuilder.g = ColorUtil.resolveColor(this, R.attr.titleTextColor);
        // 8388611 is Gravity.START.
        menuBuilder.l = 8388611;
        menuBuilder.k = 16;
        menuBuilder.m = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
        menuBuilder.i = ColorUtil.resolveColor(this, R.attr.colorAccent);
        menuBuilder.h = ColorUtil.resolveColor(this, R.attr.colorPrimarySecondary2);
        menuBuilder.j = ColorUtil.resolveColor(this, R.attr.colorPrimarySecondary);
        menuBuilder.f = menuItemClickListener;
        this.powerMenu = new PowerMenu(menuBuilder.a, menuBuilder);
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
    public View findCachedView(int i0) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i0);
        if (view == null) {
            view = findViewById(i0);
            this.viewCache.put(i0, view);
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
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the existing task
            // is cleared before the launch activity starts.
            intent.setFlags(268468224);
            startActivity(intent);

            finish();
        }
    }
}
