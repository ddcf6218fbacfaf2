package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A view model that is a coroutine scope on [dispatcher]; its coroutines end when it is cleared. */
abstract class BaseViewModel(dispatcher: CoroutineDispatcher) : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
