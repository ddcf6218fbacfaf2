/*
 * Shows, hides and tints views, posts custom snackbars and inflates data-binding layouts. showView
 * and hideView both build an animation through createConfiguredAnimation, with a duration of 150
 * when asked to animate and 0 otherwise, and setViewVisible only chooses between them. tintView
 * maps one color onto whichever view type it receives, showSnackbar climbs the view tree to find a
 * host before inflating, and the inflate helpers wrap DataBindingUtil, with extra-argument
 * overloads for Java callers.
 */
package app.ui.util

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.mimera.audioplayer.R
import com.mimera.audioplayer.ui.widgets.SimpleCustomSnackbarView
import app.ui.widgets.CustomSnackbar
import rm.com.audiowave.AudioWaveView
import util.buildAnimation as createConfiguredAnimation
import app.common.DurationFormatter
import util.ContextUtils

/** The app's view helpers: show, hide and tint views, snackbars, inflating bindings. */
object ViewAnimUtils {
    /**
     * A null view is ignored; visibility is not changed here, and a HideEndListener for the view
     * is added to the animation's postponedInterruptionTime list before it starts.
     */
    fun hideView(view: View?, shouldAnimate: Boolean = false, interpolator: Interpolator = AnticipateInterpolator()) {
        if (view != null) {
            createConfiguredAnimation((if (shouldAnimate) 150 else 0).toLong(), interpolator, HideAnimatorFactory(view))
                    .apply { postponedInterruptionTime.add(HideEndListener(view)) }
                    .start()
        }
    }

    fun tintView(view: View?, color: Int, shouldBeHighlighted: Boolean = false, isMusicPlayerIcon: Boolean = false) {
        // d changes in the highlighted branches, while dimmedColor is always derived from the
        // color passed in.
        var d = color
        // Only a leading ff is rewritten: 0x80FF0000 gives "#80ff0000" and keeps its alpha, and
        // padStart keeps eight digits, so 0x00123456 gives "#00123456".
        if (view != null) {
            // a full "ff" alpha in the hex form becomes "99", which dims the color; the channels stay
            val hexColor = "#" + java.lang.Integer.toHexString(d).padStart(8, '0').replace(Regex("^ff"), "99")
            // Example: 0xFF2196F3 becomes "#992196f3", lowering alpha to 0x99. A color of 0 is
            // fully transparent, so half-transparent black is used.
            val dimmedColor = Color.parseColor(if (d == 0) "#80000000" else hexColor)
            // Views of any type not listed here are left unchanged.
            when (view) {
                is ImageButton -> {
                    // A highlighted ImageButton that is not a player icon gets the color on a
                    // fresh header background and returns with its image tint untouched; a
                    // highlighted player icon gets a darker image tint instead.
                    if (shouldBeHighlighted) {
                        if (!isMusicPlayerIcon) {
                            val drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_play_header_background)
                            drawable?.setTint(d)
                            view.setBackground(drawable)
                            return
                        }
                        d = DurationFormatter.darken(d)
                    }
                    view.setImageTintList(ColorStateList.valueOf(d))
                }
                is LinearLayout -> {
                    // Highlighted layouts get the stroked ripple drawable and the others the
                    // header background, each tinted with the color.
                    val drawable2 = if (shouldBeHighlighted) {
                        AppCompatResources.getDrawable(view.getContext(), R.drawable.btn_ripple_with_stroke)
                    } else {
                        AppCompatResources.getDrawable(view.getContext(), R.drawable.btn_play_header_background)
                    }
                    drawable2?.setTint(d)
                    view.setBackground(drawable2)
                }
                is ProgressBar -> view.setBackgroundTintList(ColorStateList.valueOf(dimmedColor))
                is TextView -> {
                    // Text gets the darkened color when highlighted, the dimmed color for a player
                    // icon that is not highlighted, and the raw color otherwise.
                    if (!shouldBeHighlighted) {
                        if (isMusicPlayerIcon) {
                            d = dimmedColor
                        }
                    } else d = DurationFormatter.darken(d)
                    view.setTextColor(d)
                }
                is TabLayout -> {
                    // Unselected tab text comes from the theme's subTitleTextColor, resolved
                    // through the view's context cast to Activity, so a TabLayout in any other
                    // context throws ClassCastException.
                    view.setTabTextColors(ContextUtils.resolveColor(view.getContext() as Activity, R.attr.subTitleTextColor), d)
                    view.setSelectedTabIndicatorColor(d)
                }
                is AudioWaveView -> view.setWaveColor(d)
            }
        }
    }

    /**
     * The view is made visible before the animation starts, so it is on screen from the first
     * frame.
     */
    fun showView(view: View?, shouldAnimate: Boolean = false, interpolator: Interpolator = OvershootInterpolator()) {
        if (view != null) {
            view!!.setVisibility(View.VISIBLE)
            createConfiguredAnimation((if (shouldAnimate) 150 else 0).toLong(), interpolator, ShowAnimatorFactory(view)).start()
        }
    }

    /**
     * The four known type strings pick an icon and any other type uses defaultPlaceholderId; a
     * null view shows nothing.
     */
    @JvmStatic
    fun showSnackbar(view: View?, type: String, text: String, snackDuration: Int = Snackbar.LENGTH_SHORT, defaultPlaceholderId: Int = R.drawable.ic_alert, actionText: String? = null,
                     clickListener: View.OnClickListener? = null) {
        if (view != null) {
            val image = when (type) {
                "com.androidstore.sound.SUCCESS" -> R.drawable.ic_success
                "com.androidstore.sound.WARN" -> R.drawable.ic_alert
                "com.androidstore.sound.ERROR" -> R.drawable.ic_error
                "com.androidstore.sound.DEFAULT" -> R.drawable.ic_notification
                else -> defaultPlaceholderId
            }
            var prevParent: View? = view
            var parent: ViewGroup? = null
            // The walk stops at the first CoordinatorLayout or a FrameLayout with id android.R.id.content.
            // Otherwise it keeps the outermost FrameLayout seen before running out of View parents.
            loop@ while (true) {
                if (prevParent == null) {
                    break
                }
                when (prevParent) {
                    is CoordinatorLayout -> {
                        parent = prevParent
                        break@loop
                    }
                    is FrameLayout -> {
                        if (prevParent.getId() == android.R.id.content) {
                            parent = prevParent
                            break@loop
                        }
                        parent = prevParent
                    }
                }
                // The root's parent is not a View, which ends the walk at the top of the tree.
                if (prevParent.getParent() is View) {
                    prevParent = prevParent.getParent() as View
                } else {
                    prevParent = null
                }
            }
            // Reached when no CoordinatorLayout or FrameLayout lies on the path, such as a view
            // with only LinearLayout ancestors; this throw is outside the try below, so it reaches
            // the caller.
            if (parent == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }
            // Any exception while inflating or setting up is handed to fe.a_2.b and leaves
            // snackBar null, so nothing is shown.
            val snackBar = try {
                // Inflated against the chosen parent for its layout params but not attached to it;
                // CustomSnackbar receives both.
                val snackView = LayoutInflater.from(view.context).inflate(R.layout.layout_simple_custom_snackbar, parent, false) as SimpleCustomSnackbarView
                snackView.showMessage(text, clickListener, image, actionText, R.drawable.background_default)
                CustomSnackbar(parent, snackView)
                        .apply { setDuration(snackDuration) }
            } catch (e: Exception) {
                fe.a_2.b(e)
                null
            }
            if (snackBar != null) {
                snackBar.show()
            }
        }
    }

    /** The form Java callers use: the last argument is not used, the others are taken as given. */
    @JvmStatic
    fun showSnackbar(view: View?, type: String, text: String, snackDuration: Int, defaultPlaceholderId: Int, actionText: String?,
                     clickListener: View.OnClickListener?, unused: Int) =
        showSnackbar(view, type, text, snackDuration, defaultPlaceholderId, actionText, clickListener)

    /**
     * The cast to T is unchecked, so asking for the wrong binding type fails where the caller
     * first uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : ViewDataBinding> ViewGroup.inflateWithBinding(layout: Int, shouldAttach: Boolean): T = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, this, shouldAttach) as T

    /**
     * Returns the binding as ViewDataBinding and by default does not attach it to the receiver.
     */
    fun ViewGroup.inflate(layoutId: Int, shouldAttach: Boolean = false): ViewDataBinding {
        return inflateWithBinding(layoutId, shouldAttach)
    }

    /** The form the Java adapters use: the last argument is not used. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, shouldAttach: Boolean, unused: Int) = parent.inflate(layoutId, shouldAttach)

    /**
     * Uses the default interpolators: overshoot when showing, anticipate when hiding.
     */
    fun setViewVisible(view: View?, isVisible: Boolean, shouldAnimate: Boolean = false) {
        if (isVisible) {
            showView(view, shouldAnimate)
        } else {
            hideView(view, shouldAnimate)
        }
    }
}
