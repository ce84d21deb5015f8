/*
 * Runs as a WorkManager Worker that asks LauncherIconSwitcher whether the new launcher icon is
 * enabled. It then uses PackageManager to enable one of the new_icon and old_icon components and
 * disable the other. If the flag cannot be read, nothing is switched and an info message is
 * logged. A failure while switching is logged as an error.
 */
package de.fenrorel.lounge.icon

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.fenrorel.lounge.tracing.Watchdog
import launchericon.LauncherIconSwitcher

class LauncherIconWorker(
    context: Context,
    params: WorkerParameters,
    private val launcherIconSwitcher: LauncherIconSwitcher,
    private val watchdog: Watchdog,
) : Worker(context, params) {
    override fun doWork(): Result {
        // Any exception from isNewIconEnabled or from the calls chained on it becomes null, which
        // selects the skip branch below.
        val isABConfigEnabled: Boolean? = runCatching {
            launcherIconSwitcher.isNewIconEnabled().g { watchdog.reportError(it) }.c()
        }.getOrNull()
        runCatching {
            val packageManager = launcherIconSwitcher.context.packageManager
            val newIcon = launcherIconSwitcher.componentName("de.fenrorel.lounge.new_icon")
            val oldIcon = launcherIconSwitcher.componentName("de.fenrorel.lounge.old_icon")
            when (isABConfigEnabled) {
                // Writes only when the target icon is not already enabled, so a repeated run
                // changes nothing. Enabling before disabling means the two components are never
                // both disabled. DONT_KILL_APP keeps the app process running.
                true -> if (packageManager.getComponentEnabledSetting(newIcon) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    packageManager.setComponentEnabledSetting(
                        newIcon, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                    )
                    packageManager.setComponentEnabledSetting(
                        oldIcon, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                    )
                }
                false -> if (packageManager.getComponentEnabledSetting(oldIcon) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    packageManager.setComponentEnabledSetting(
                        oldIcon, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                    )
                    packageManager.setComponentEnabledSetting(
                        newIcon, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                    )
                }
                null -> launcherIconSwitcher.watchdog.info("switching launcher icon is skipped.")
            }
        }.onFailure {
            launcherIconSwitcher.watchdog.error("Couldn't switch launcher icon.", it)
        }
        // Returns success even after a caught failure, so WorkManager does not retry this work.
        return Result.success()
    }
}
