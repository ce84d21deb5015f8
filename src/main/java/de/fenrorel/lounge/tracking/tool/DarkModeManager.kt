/*
 * Reports whether the current configuration is in night mode, returning NOT_AVAILABLE below API 29
 * (Q) before the configuration is read at all.
 */
package de.fenrorel.lounge.tracking.tool

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import de.fenrorel.lounge.data.PreferencesStorage

class DarkModeManager(private val preferencesStorage: PreferencesStorage) {

    fun getDarkMode(context: Context): DarkMode = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> DarkMode.NOT_AVAILABLE
        // The infix and binds tighter than ==, so the night bits are masked out of uiMode before
        // being compared.
        context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES -> DarkMode.ON
        else -> DarkMode.OFF
    }

    fun isDarkModeOn(context: Context) = getDarkMode(context) == DarkMode.ON

    enum class DarkMode {
        ON, OFF, NOT_AVAILABLE
    }
}
