package app.viewmodel.coroutines

import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.isExtraActions() {
    val flag = withContext(bc.f0_2.b) {
        // A missing key reads as false, so extra actions default to off.
        settingsUtility.preferences.getBoolean(
            "extra_action_key", false
        )
    }
    extraInfoFlag.k(flag)
}
