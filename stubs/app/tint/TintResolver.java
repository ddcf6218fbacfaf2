package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Stand-in: Material's MaterialResources under a made-up name (hands on to it). */
public class TintResolver {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
