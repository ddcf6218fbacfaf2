/*
 * Function objects that each take AnimationOptions and animate one view. Each one hands its
 * ViewPropertyAnimator setup to options.animate, using the duration and interpolator from the
 * options. HideEndListener is not an animation: it takes the view out of the layout.
 */
package app.ui.util

import android.view.View
import anim.AnimationOptions

/** Slides the view back to its place (translationY 0) with the options' duration and interpolator. */
class SlideUpAnimation(private val view: View) : (AnimationOptions) -> Unit {
    override fun invoke(options: AnimationOptions) = options.animate(view) {
        view.animate().translationY(0f).setDuration(options.duration).setInterpolator(options.interpolator)
    }
}

/** Slides the view down by its own height. */
class SlideDownAnimation(private val view: View) : (AnimationOptions) -> Unit {
    override fun invoke(options: AnimationOptions) = options.animate(view) {
        // The height is read when the animation is invoked. A view that has not been laid out yet
        // has height 0 and does not move.
        view.animate().translationY(view.height.toFloat()).setDuration(options.duration).setInterpolator(options.interpolator)
    }
}

/** Fades the view in (ViewAnimUtils.showView). */
class ShowAnimatorFactory(private val view: View) : (AnimationOptions) -> Unit {
    override fun invoke(options: AnimationOptions) = options.animate(view) {
        // This only animates alpha, so a view with visibility GONE stays invisible.
        view.animate().alpha(1f).setDuration(options.duration).setInterpolator(options.interpolator)
    }
}

/** Fades the view out (ViewAnimUtils.hideView). */
class HideAnimatorFactory(private val view: View) : (AnimationOptions) -> Unit {
    override fun invoke(options: AnimationOptions) = options.animate(view) {
        view.animate().alpha(0f).setDuration(options.duration).setInterpolator(options.interpolator)
    }
}

/** Takes the faded-out view out of the layout once the hide animation has run. */
class HideEndListener(private val view: View) : (AnimationOptions) -> Unit {
    override fun invoke(options: AnimationOptions) {
        // The options are not used here. GONE also frees the view's space in the layout.
        view.visibility = View.GONE
    }
}
