package app.viewmodel.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The load as the settings binding launches it (the continuation is not used). */
class ForwardRewindTimeContinuation(private val vm: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.forwardRewindTime()
}

suspend fun SettingsViewModel.forwardRewindTime() {
    // The caller suspends here until the setting has been read.
    val time = withContext(Dispatchers.IO) { settingsUtility.getForwardRewindTime() }
    sleepTimerStatus.postValue(time)
}
