package s7;

import android.content.res.ColorStateList;

import com.google.android.material.ripple.RippleUtils;

/** Stand-in: Material's RippleUtils under an obfuscated name (hands on to it). */
public class a_2 {
    public static ColorStateList b(ColorStateList rippleColor) {
        return RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
