package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import util.FormatUtil

/** Adds [fragment] over the screen in [containerViewId] (FormatUtil.addFragment). */
fun FragmentActivity.addFragment(containerViewId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, bundle: Bundle? = null) =
    FormatUtil.addFragment(this, containerViewId, fragment, tag, addToBackStack, bundle)
