/*
 * Stores the catalog "my filter" switch as a boolean in preferences storage under a file-private
 * key.
 */
package de.fenrorel.lounge.catalog.data

import preferences.PreferencesStorage

public class CatalogPreferences(
    private val preferences: PreferencesStorage,
) {
    public fun setMyFilterEnabled(enabled: Boolean) {
        preferences.putBoolean(PREF_MY_FILTER_ENABLED, enabled)
    }
}

private const val PREF_MY_FILTER_ENABLED = "catalog_my_filter_enabled"
