package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

/** LiveData operators: values mapped, or only the values a predicate lets through. */
object LiveDataTransforms {
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    /** Passes on the values of [source] for which [predicate] is true. */
    @JvmStatic
    fun <T> filter(source: LiveData<T>, predicate: (T) -> Boolean): LiveData<T> {
        val result = MediatorLiveData<T>()
        result.addSource(source) { value -> if (predicate(value)) result.value = value }
        return result
    }
}
