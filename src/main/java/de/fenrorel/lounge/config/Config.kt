package de.fenrorel.lounge.config

/**
 * A remote setting as a screen asks for it.
 */
class Config {
    sealed class ConfigStatus {
        /** The setting is loaded, with its value. */
        data class Loaded(val value: Boolean) : ConfigStatus()
    }
}
