/*
 * A filtering operator that builds a MediatorLiveData on top of a source and copies only the
 * source values that pass a test.
 */
package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** LiveData operator: only the values a predicate lets through. */
object LiveDataTransforms {
    /** Passes on the values of [source] for which [predicate] is true. */
    @JvmStatic
    fun <T> filter(source: LiveData<T>, predicate: (T) -> Boolean): LiveData<T> {
        val result = MediatorLiveData<T>()
        // The mediator only watches the source while the result has active observers. A value that
        // fails the test is dropped, and the result keeps the last value that passed.
        result.addSource(source) { value -> if (predicate(value)) result.value = value }
        return result
    }
}
