/*
 * Reads values kept in PreferencesStorage: an experiment's last stored variant name, and the
 * stored app config that ConfigoRepository writes after each successful load.
 */
package app.config2

import preferences.PreferencesStorage
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import de.fenrorel.lounge.config.configo.ConfigoAppConfig

/**
 * Class for reading stored config values and experiment variants
 */
class ConfigoPreferences(val preferences: PreferencesStorage) {

    fun getLastVariant(experiment: ConfigoExperiment<*, *>): String {
        val key =
            "pref_octopus_last_variant_${experiment.name}"
        return preferences.getString(key, experiment.defaultVariant)!!
    }

    /**
     * Falls back to a default-constructed config when nothing is stored under this key.
     */
    fun getStoredConfig(): ConfigoAppConfig =
        preferences.getObject(
            ConfigoAppConfig::class.java,
            "configo_app_config"
        ) ?: ConfigoAppConfig()
}
