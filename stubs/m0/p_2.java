package m0;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in: androidx.core's ViewCompat under an obfuscated name: its map of view animators (private in ViewCompat). */
public class p_2 {
    public static final WeakHashMap<View, t_2> a = new WeakHashMap<>();
}
