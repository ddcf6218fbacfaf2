package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts [fragment] in place of the screen in [id] (FormatUtil.replaceFragment). */
fun FragmentActivity.replaceFragment(fragment: Fragment, id: Int, tag: String, addToBackStack: Boolean, args: Bundle? = null) =
    FormatUtil.replaceFragment(this, id, fragment, tag, addToBackStack, args)

/** Calls [block] with whether [fragment] can still change its own state: added, and its state not saved. */
fun doWithState(fragment: Fragment, block: (Boolean) -> Unit) = block(fragment.isAdded && !fragment.isStateSaved)
