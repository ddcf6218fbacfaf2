package q;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Stand-in: Material's MaterialColors under an obfuscated name (hands on to it). */
public class a_2 {
    public static int c(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }

    public static int d(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int h(int background, int overlay, float alpha) {
        return MaterialColors.layer(background, overlay, alpha);
    }
}
