/*
 * Keeps the appearance settings of one MaterialButton (shape, stroke, tint, ripple colour, insets,
 * elevation) and builds its background from them. updateInternalBackground assembles a
 * RippleDrawable whose content is an InsetDrawable around a two-layer LayerDrawable, with a stroke
 * layer at index 0 and the main background at index 1, plus a white shape as ripple mask, and
 * stores it in layerDrawable. The getters walk that structure, so they return null until a
 * background is built. setShapeAppearance and updateTintAndStroke reach only drawables that exist.
 * updatePadding moves the vertical insets and compensates the button padding.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.mimera.audioplayer.R;

import java.util.WeakHashMap;

import m0.p_2;
import m0.t_2;

import com.google.android.material.ripple.RippleUtils;
import u7.f_2;
import u7.i_2;
import u7.m_2;

public class MaterialButtonHelper {
    public ColorStateList rippleColor;
    public int insetLeft;
    public int insetRight;
    public final MaterialButton button;
    public i_2 shapeAppearance;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public int cornerRadius;



    public int elevation;

    public LayerDrawable layerDrawable;

    public Drawable maskDrawable;

    public PorterDuff.Mode backgroundTintMode;


    public ColorStateList backgroundTint;


    public int topOffset;

    public int bottomOffset;

    public boolean useSurfaceColor = false;

    public boolean updatingPadding = false;

    public boolean checkable;

    public boolean checked = false;

    public MaterialButtonHelper(MaterialButton button, i_2 shapeAppearance) {

        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public m_2 getShapeDrawable() {
        // A RippleDrawable built with content and mask has two layers, so this returns layer 1,
        // the mask; index 2 is read only when more than two layers are present.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (m_2) (layerDrawable.getNumberOfLayers() > 2
                    ? layerDrawable.getDrawable(2)
                    : layerDrawable.getDrawable(1));
        }
        return null;
    }

    public f_2 getMaterialShapeDrawable() {
        return getLayerShapeDrawable(false);
    }

    public void setShapeAppearance(i_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Before a background is built all three lookups return null, so only the field changes
        // and the next updateInternalBackground picks it up.
        if (getMaterialShapeDrawable() != null) {
            f_2 shapeDrawable = getMaterialShapeDrawable();
            shapeDrawable.o.a = shapeAppearance;
            shapeDrawable.invalidateSelf();
        }
        if (getSecondaryShapeDrawable() != null) {
            f_2 secondaryShapeDrawable = getSecondaryShapeDrawable();
            secondaryShapeDrawable.o.a = shapeAppearance;
            secondaryShapeDrawable.invalidateSelf();
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final f_2 getLayerShapeDrawable(boolean forStroke) {
        // Expects layer 0 to be an InsetDrawable around a LayerDrawable, as
        // updateInternalBackground builds it; forStroke picks inner index 0, the transparent
        // stroke layer, otherwise index 1, the main background.
        return layerDrawable != null && layerDrawable.getNumberOfLayers() > 0
                ? (f_2)
                ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                .getDrawable(!forStroke ? 1 : 0)
                : null;
    }

    public final f_2 getSecondaryShapeDrawable() {
        return getLayerShapeDrawable(true);
    }

    public final void updateTintAndStroke() {
        f_2 shapeDrawable = getMaterialShapeDrawable();
        f_2 secondaryShapeDrawable = getSecondaryShapeDrawable();

        if (shapeDrawable != null) {
            shapeDrawable.s(strokeWidth, strokeColor);
            // The secondary layer is reached only when the main one exists; it gets the surface
            // colour when useSurfaceColor is set and transparent otherwise.
            if (secondaryShapeDrawable != null) {
                secondaryShapeDrawable.r(
                        strokeWidth,
                        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }

    public final void updatePadding(int extraTopOffset, int extraBottomOffset) {
        View buttonView = button;
        // Loads the view compat animator map; the value itself is not used.
        WeakHashMap<View, t_2> animatorMap = p_2.a;
        int newStartPadding = buttonView.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int newEndPadding = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();

        // Offsets are stored before the rebuild so the new InsetDrawable uses them; with
        // updatingPadding set the rebuild is skipped but the padding still changes.
        int oldTopOffset = topOffset;
        int oldBottomOffset = bottomOffset;
        topOffset = extraTopOffset;
        bottomOffset = extraBottomOffset;

        if (!updatingPadding) {
            updateInternalBackground();
        }

        // Old offsets are taken out and new ones added, so content keeps its place against the
        // inset background. Example: top padding 10, old topOffset 4, new 6 gives 10 + 6 - 4 = 12.
        button.setPaddingRelative(
                newStartPadding,
                (paddingTop + extraTopOffset) - oldTopOffset,
                newEndPadding,
                (paddingBottom + extraBottomOffset) - oldBottomOffset);
    }

    public final void updateInternalBackground() {
        MaterialButton materialButton = button;
        f_2 background;
        background = new f_2(shapeAppearance);
        background.n(button.getContext());
        background.setTintList(backgroundTint);
        if (backgroundTintMode != null) {
            background.setTintMode(backgroundTintMode);
        }
        background.s(strokeWidth, strokeColor);

        f_2 backgroundRoundRect = new f_2(shapeAppearance);
        backgroundRoundRect.setTint(Color.TRANSPARENT);
        backgroundRoundRect.r(
                strokeWidth,
                useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        // Solid mask that bounds the ripple.
        maskDrawable = new f_2(shapeAppearance);
        maskDrawable.setTint(Color.WHITE);

        ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        LayerDrawable strokeLayer = new LayerDrawable(new Drawable[]{backgroundRoundRect, background});
        InsetDrawable insetDrawable =
                new InsetDrawable(
                        strokeLayer,
                        insetLeft,
                        topOffset,
                        insetRight,
                        bottomOffset);
        materialButton.setBackground(
                layerDrawable = new RippleDrawable(rippleColor, insetDrawable, maskDrawable));
        // Read back through the stored RippleDrawable; it is the same background instance placed
        // at index 1 of strokeLayer.
        background = getMaterialShapeDrawable();
        if (background != null) {
            background.o(elevation);
        }
    }
}
