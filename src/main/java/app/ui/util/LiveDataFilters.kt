/*
 * Extension functions that filter a LiveData through LiveDataTransforms.filter.
 */
package app.ui.util

import androidx.lifecycle.LiveData

/** Hands on only the values that [predicate] lets through (LiveDataTransforms.filter); the screens pass their Java change filters. */
fun <T> LiveData<T>.transformLiveData(predicate: (T) -> Any?): LiveData<T> =
    LiveDataTransforms.filter(this) { predicate(it) == true }

/**
 * Applies the same filter as transformLiveData and passes each value whose predicate result is
 * true.
 */
fun <T> LiveData<T>.distinctUntilChanged(predicate: (T) -> Any?): LiveData<T> = transformLiveData(predicate)
