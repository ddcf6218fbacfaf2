/*
 * Copies each frame's animated Float into the camera distance of the holder's view, which must be
 * a View.
 */
package app.ui.effects

import android.animation.ValueAnimator
import android.view.View

class CameraDistanceUpdater(@JvmField val holder: AnimationHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (holder.view as View).cameraDistance = animation.animatedValue as Float
    }
}
