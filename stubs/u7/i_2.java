package u7;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Stand-in: Material's ShapeAppearanceModel under an obfuscated name (extends it). */
public class i_2 extends ShapeAppearanceModel {
}
