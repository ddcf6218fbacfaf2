/*
 * Gives view models a coroutine scope tied to their lifetime, and a LiveData setter that skips
 * lists equal to the current one.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.music.model.Entity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import util.deepEquals

/** A view model that is a coroutine scope on [dispatcher]; its coroutines end when it is cleared. */
abstract class BaseViewModel(dispatcher: CoroutineDispatcher) : ViewModel(), CoroutineScope {
    /**
     * With a SupervisorJob, one failing coroutine does not cancel the scope or its siblings.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    /** Sets [list] unless the value holds the same entries: bindings read the getters on every pass, and each set rebinds them. */
    protected fun <T : Entity> MutableLiveData<List<T>>.setIfChanged(list: List<T>) {
        // A null value is always replaced, while two empty lists or deepEquals lists keep the old
        // value, so observers are not called.
        if (value?.let { it.isEmpty() && list.isEmpty() || it.deepEquals(list) } != true) value = list
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
