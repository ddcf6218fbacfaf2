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
        view.animate().translationY(view.height.toFloat()).setDuration(options.duration).setInterpolator(options.interpolator)
    }
}

fun View.showView(animate: Boolean) {
    visibility = View.VISIBLE
    if (animate) {
        alpha = 0f
        animate().alpha(1f).setDuration(150)
    }
}

fun View.hideView(animate: Boolean) {
    if (animate) animate().alpha(0f).setDuration(150).withEndAction { visibility = View.GONE } else visibility = View.GONE
}

fun View.toggleView(visible: Boolean, animate: Boolean) = if (visible) showView(animate) else hideView(animate)
