package app.ui.animation

import android.animation.Animator
import android.view.View

/** Stand-in: the animation library's custom expectation (not served here): makes the animator for one view. */
abstract class BaseAnimation {
    abstract fun createAnimator(viewToMove: View): Animator?
}
