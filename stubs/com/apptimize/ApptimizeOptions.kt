// Stand-in for the Apptimize SDK's setup options (com.apptimize, not served here).
package com.apptimize

class ApptimizeOptions {
    enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF }

    private var eventExporting = true
    private var eventImporting = true
    private var visualChanges = true
    private var developerModeOff = false
    private var level = LogLevel.WARNING

    fun setThirdPartyEventExportingEnabled(enabled: Boolean) { eventExporting = enabled }

    fun setThirdPartyEventImportingEnabled(enabled: Boolean) { eventImporting = enabled }

    fun setVisualChangesEnabled(enabled: Boolean) { visualChanges = enabled }

    fun setDeveloperModeDisabled(disabled: Boolean) { developerModeOff = disabled }

    fun setLogLevel(level: LogLevel) { this.level = level }
}
