package u7;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Stand-in: Material's MaterialShapeDrawable under an obfuscated name (extends it; its state's shape model is {@code o.a}). */
public class f_2 extends MaterialShapeDrawable implements m_2 {
    /** The drawable's state: a model written to {@code a} takes effect on the next invalidateSelf(). */
    public static class State {
        public ShapeAppearanceModel a;
    }

    public final State o = new State();

    public f_2(i_2 shapeAppearanceModel) {
        super(shapeAppearanceModel);
        o.a = shapeAppearanceModel;
    }

    @Override
    public void invalidateSelf() {
        if (o.a != null && o.a != getShapeAppearanceModel()) {
            setShapeAppearanceModel(o.a);
        }
        super.invalidateSelf();
    }

    public void s(int strokeWidth, ColorStateList strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    public void r(int strokeWidth, int strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    public void n(Context context) {
        initializeElevationOverlay(context);
    }

    public void o(float elevation) {
        setElevation(elevation);
    }
}
