/*
 * Loads two stored settings, the sleep timer minutes and the extra-info switch, from
 * ThemePreferences on the IO dispatcher and posts each into a LiveData that the getter returns
 * right away.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.ScopedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ThemePreferences

class SettingsViewModel internal constructor(val settingsUtility: ThemePreferences) :
    ScopedViewModel(Dispatchers.Main) {

    private val extraInfo = MutableLiveData<Boolean>()
    val extraInfoFlag = MutableLiveData<Boolean>()
    val sleepTimerStatus = MutableLiveData<Int>()
    private val sleepTimer = MutableLiveData<Int>()

    fun getSleepTimer(): LiveData<Int> {
        // Each call starts a fresh read, so the returned LiveData may briefly hold the previous
        // value until the posted result arrives.
        launch {
            val time = withContext(Dispatchers.IO) { settingsUtility.getSleepTimerMinutes() }
            sleepTimer.postValue(time)
        }
        return sleepTimer
    }

    fun getExtraInfo(): LiveData<Boolean> {
        launch {
            val isEnable = withContext(Dispatchers.IO) { settingsUtility.isExtraInfoEnabled() }
            extraInfo.postValue(isEnable)
        }
        return extraInfo
    }
}
