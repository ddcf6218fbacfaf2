/*
 * Tints surface-colored backgrounds to show elevation. The constructor reads the overlay switch,
 * overlay color, surface color and display density once. applyOverlay then layers overlayColor
 * over a matching color with an alpha that grows logarithmically with elevation in dp.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import com.mimera.audioplayer.R;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    public final int overlayColor;
    public final boolean overlayEnabled;
    public final float displayDensity;
    public final int surfaceColor;

    /**
     * Unresolved attributes fall back to false for the switch and 0 for both colors.
     */
    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int applyOverlay(int color, float elevation) {
        // Only when overlays are enabled and the color, made opaque by setAlphaComponent, equals
        // surfaceColor. Any other color is returned unchanged.
        if (this.overlayEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float overlayAlpha;
            float density = this.displayDensity;
            if (density > 0.0f && elevation > 0.0f) {
                // Converts pixels to dp. Example: elevation 8 at density 2 is 4 dp; log1p(4) ≈
                // 1.609, times 4.5 plus 2 gives about 9.24, so the alpha is 0.0924.
                float elevationDp = elevation / density;
                overlayAlpha = (float) Math.log1p(elevationDp) * 4.5f + 2.0f;
                overlayAlpha = Math.min(overlayAlpha / 100.0f, 1.0f);
            } else {
                // Zero or negative elevation, or a non-positive density, gives alpha 0, so the
                // overlay adds nothing.
                overlayAlpha = 0.0f;
            }
            // The original alpha is saved because the blend works on the opaque color.
            int alpha = Color.alpha(color);
            // Blend the opaque surface color with the overlay, then restore the original alpha
            int overlaidColor = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayAlpha);
            return ColorUtils.setAlphaComponent(overlaidColor, alpha);
        }
        return color;
    }
}
