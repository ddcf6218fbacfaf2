/*
 * A material BaseTransientBottomBar whose content and animation callback are both the given
 * SimpleCustomSnackbarView, so that view plays its own show and hide animations.
 */
package app.ui.widgets

import android.graphics.Color
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.mimera.audioplayer.ui.widgets.SimpleCustomSnackbarView

/** The app's snackbar: shows a [SimpleCustomSnackbarView] at the bottom of [parent]; the view animates its own content. */
class CustomSnackbar(parent: ViewGroup, content: SimpleCustomSnackbarView) :
    BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {
    init {
        // The content view draws its own background.
        view.setBackgroundColor(Color.TRANSPARENT)
        // With no padding, the content fills the bar edge to edge.
        view.setPadding(0, 0, 0, 0)
    }
}
