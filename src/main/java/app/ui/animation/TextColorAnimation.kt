/*
 * Animates a TextView's text color from the color it shows when the animator is created to
 * targetColor; createAnimator returns null for any other kind of view.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

class TextColorAnimation(@JvmField val targetColor: Int) : BaseAnimation() {
    override fun createAnimator(viewToMove: View): Animator? {
        if (viewToMove is TextView) {
            val animation = ValueAnimator.ofInt(viewToMove.currentTextColor, targetColor)
            animation.addUpdateListener(TextColorUpdateListener(viewToMove))
            // ArgbEvaluator blends each channel separately; plain int interpolation of packed
            // colors would give wrong in-between colors.
            animation.setEvaluator(ArgbEvaluator())
            return animation
        }
        return null
    }

    /**
     * Casts its stored view back to TextView on every frame.
     */
    class TextColorUpdateListener(@JvmField val textView: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            (textView as TextView).setTextColor(animation.getAnimatedValue() as Int)
        }
    }
}
