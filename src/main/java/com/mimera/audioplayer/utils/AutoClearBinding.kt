/*
 * Holds a fragment's binding only while its view lives: once the fragment is created it watches
 * its view owners, and each view lifecycle clears the field when destroyed.
 */
package com.mimera.audioplayer.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's binding that is dropped when the fragment's view is destroyed. */
class AutoClearBinding<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view, after a back-stack return too, gets its own destroy observer, and
                // the null owner delivered when the view goes is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Reading before the first set, or after the view is destroyed, throws.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: throw IllegalStateException("The binding of ${property.name} is only there while the view is")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        binding = value
    }
}
