package app.viewmodel.coroutines

import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.forwardRewindTime() {
    // The caller suspends here until the setting has been read.
    val time = withContext(bc.f0_2.b) { settingsUtility.getForwardRewindTime() }
    sleepTimerStatus.k(time)
}
