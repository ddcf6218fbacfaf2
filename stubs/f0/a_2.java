package f0;

import androidx.core.graphics.ColorUtils;

/** Stand-in: androidx.core's ColorUtils under an obfuscated name (hands on to it). */
public class a_2 {
    public static int h(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
