/*
 * Keeps a per-install device id in preferences and reports the system night mode. The id is
 * generated once and read back on later calls, while dark mode is read only from the current
 * resources configuration.
 */
package app.recent

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import de.fenrorel.lounge.util.ui.DarkModeManager.DarkMode
import java.util.UUID
import preferences.PreferencesStorage

// The variant argument does not change behaviour.
class DeviceSettings(val preferencesStorage: PreferencesStorage, variant: Int) {

    fun obtainDeviceId(): String {
        // Locking on this instance stops two concurrent first calls from writing different UUIDs.
        // The !! relies on the value stored just before it.
        return synchronized(this) {
            if (!preferencesStorage.contains("pref_notif_device_id"))
                preferencesStorage.putString("pref_notif_device_id", UUID.randomUUID().toString())
            preferencesStorage.getString("pref_notif_device_id", null)!!
        }
    }

    fun isDarkModeOn(context: Context) = resolveDarkMode(context) == DarkMode.ON

    companion object {
        @JvmStatic
        fun resolveDarkMode(context: Context): DarkMode {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // An undefined night mode also maps to OFF. Below API 29 the result is
                // NOT_AVAILABLE, so isDarkModeOn returns false there.
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> DarkMode.ON
                    Configuration.UI_MODE_NIGHT_NO -> DarkMode.OFF
                    else -> DarkMode.OFF
                }
            } else {
                DarkMode.NOT_AVAILABLE
            }
        }
    }
}
