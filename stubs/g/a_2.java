package g;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Stand-in: AppCompatResources.getDrawable under an obfuscated name (hands on to it). */
public final class a_2 {
    public static Drawable a(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
