package de.fenrorel.lounge.util.ui

/**
 * Callers must handle NOT_AVAILABLE as well as ON and OFF.
 */
interface DarkModeManager {
    /**
     * Defines the System Theme
     * */
    enum class DarkMode {
        ON,
        OFF,
        NOT_AVAILABLE
    }
}
