package app.color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Stand-in: Material's MaterialColors under a made-up name (hands on to it). */
public class ThemeColors {
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int layer(int background, int overlay, float alpha) {
        return MaterialColors.layer(background, overlay, alpha);
    }
}
