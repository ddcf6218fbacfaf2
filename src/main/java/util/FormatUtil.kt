/*
 * Static helpers for screen changes and number text. addFragment, replaceFragment, showFragment
 * and replaceFragmentWithFlags all end in show, which runs one fragment transaction.
 * replaceFragmentWithFlags sets addToBackStack whenever mask has the value 8 set, so mask 9 pushes
 * an entry even when the caller passed false, while mask 1 keeps the caller's choice. getKoin
 * ignores its argument.
 */
package util

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import global.KoinHolder
import koin.KoinContext
import java.text.NumberFormat
import java.util.Locale

/** Shows screens in the main container, formats byte counts, and hands out the started container. */
object FormatUtil {
    /**
     * Groups digits in US style without scaling, so 1234567 becomes 1,234,567 rather than a size
     * in KB or MB.
     */
    @JvmStatic
    fun formatSize(size: Long): String = NumberFormat.getInstance(Locale.US).format(size)

    @JvmStatic
    fun formatPosition(position: Long): String = formatSize(position)

    /** Adds [fragment] over the container's current screen. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, bundle: Bundle?) =
        show(activity, containerViewId, fragment, tag, addToBackStack, bundle, false)

    /** Puts [fragment] in place of the container's current screen. */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, bundle: Bundle?) =
        show(activity, containerViewId, fragment, tag, addToBackStack, bundle, true)

    @JvmStatic
    fun showFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, bundle: Bundle?) =
        replaceFragment(activity, containerViewId, fragment, tag, addToBackStack, bundle)

    /** [replaceFragment] with bit 8 of [mask] taking the default (true) for addToBackStack. */
    @JvmStatic
    fun replaceFragmentWithFlags(
        activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, bundle: Bundle?, mask: Int
    ) = replaceFragment(activity, containerViewId, fragment, tag, mask and 8 != 0 || addToBackStack, bundle)

    /**
     * Sets arguments before the transaction is built; a null bundle replaces any arguments the
     * fragment held before.
     */
    private fun show(
        activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, bundle: Bundle?, replace: Boolean
    ) {
        fragment.arguments = bundle
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (replace) transaction.replace(containerViewId, fragment, tag) else transaction.add(containerViewId, fragment, tag)
        // The back stack entry is named by tag, so popping that name returns to the screen
        // beneath.
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit does not run the transaction at once but queues it on the main thread, and it
        // throws if the activity has already saved its state.
        transaction.commit()
    }

    /** The started container. */
    @JvmStatic
    fun getKoin(callbacks: ComponentCallbacks): KoinContext = KoinHolder.application.a
}
