/*
 * Stores the widget-enabled flag as one boolean preference, which reads false when it has never
 * been set.
 */
package de.fenrorel.lounge.widget

import de.fenrorel.lounge.data.PreferencesStorage

class WidgetStorage(private val preferences: PreferencesStorage) {

    fun isWidgetEnabled(): Boolean = preferences.getBoolean("widget_enabled", false)

    fun setIsWidgetEnabled(value: Boolean) {
        preferences.putBoolean("widget_enabled", value)
    }
}
