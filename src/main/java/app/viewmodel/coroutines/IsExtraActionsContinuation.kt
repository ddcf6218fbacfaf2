package app.viewmodel.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The load as the player controls binding launches it (the continuation is not used). */
class IsExtraActionsContinuation(private val vm: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.isExtraActions()
}

suspend fun SettingsViewModel.isExtraActions() {
    val flag = withContext(Dispatchers.IO) {
        // A missing key reads as false, so extra actions default to off.
        settingsUtility.preferences.getBoolean(
            "extra_action_key", false
        )
    }
    // An unchanged value is not set again: the binding that reads it would start this read anew.
    if (extraInfoFlag.value != flag) extraInfoFlag.postValue(flag)
}
