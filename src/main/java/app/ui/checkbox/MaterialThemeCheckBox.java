/*
 * A checkbox whose button tint comes either from an explicit styled attribute or from a tint built
 * from the theme's activated, surface and on-surface colors. The constructor wraps the context in
 * a Material theme overlay and reads both settings. The theme tint is applied on window attach or
 * through setUseMaterialThemeColors, and it is built once and cached.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mimera.audioplayer.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import app.styleable.StyleableResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;

/**
 * {@link AppCompatCheckBox} that also supports Material theme color attributes for its tintList.
 */
public class MaterialThemeCheckBox extends AppCompatCheckBox {

    /**
     * Rows pair index for index with the colors in getMaterialThemeColorsTintList, and a negative
     * attribute means that state is absent. ColorStateList takes the first matching row, so an
     * enabled, unchecked box matches row two.
     */
    public static final int[][] stateTints =
            new int[][] {
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(
                        context,
                        attrs,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);
        // getContext() now returns the overlay-wrapped context, so attributes resolve against the
        // Material theme.
        Context themedContext = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        StyleableResources.checkBox,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // An explicit tint at styleable index 0 is applied at once, and it stops
        // onAttachedToWindow from replacing it.
        if (a.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(themedContext, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(1, false);

        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only fills in a tint when none is set, so a tint from the attributes wins over the theme
        // colors.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            // Set material tint if needed.
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Whether the button should use colors related to Material themes.
     *
     * <p>When true, the button tint is built from {@link R.attr#colorControlActivated},
     * {@link R.attr#colorSurface} and {@link R.attr#colorOnSurface}; when false, the button tint
     * is cleared.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the button tint entirely, including a tint that came from the
        // attributes.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later calls return the same list.
        if (materialTintList == null) {
            int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int backgroundColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int defaultColor = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // Each color layers a foreground over the surface color at an alpha. Enabled and
            // checked uses the activated color at 1, enabled and unchecked uses on-surface at
            // 0.54, and both disabled states use on-surface at 0.38.
            int[] colors =
                    new int[] {
                        MaterialColors.layer(backgroundColor, controlActivatedColor, 1f),
                        MaterialColors.layer(backgroundColor, defaultColor, 0.54f),
                        MaterialColors.layer(backgroundColor, defaultColor, 0.38f),
                        MaterialColors.layer(backgroundColor, defaultColor, 0.38f)
                    };

            materialTintList = new ColorStateList(stateTints, colors);
        }
        return materialTintList;
    }

}
