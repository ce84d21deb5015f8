/*
 * Reports whether this app's process is currently foreground or visible by asking ActivityManager
 * for its own memory state, and gives the package name from the application info.
 */
package app.di3

import android.app.ActivityManager
import android.content.Context
import app.image3.ForegroundStateProvider

class AppForegroundChecker(private val context: Context) : ForegroundStateProvider {
    private val processInfo = lazy { ActivityManager.RunningAppProcessInfo() }

    override val packageName: String
        get() = context.applicationInfo.packageName

    override fun isInForeground(): Boolean {
        // Refreshes processInfo with the current state of this process; failures are ignored
        runCatching { ActivityManager.getMyMemoryState(processInfo.value) }
        // Only these two importance levels count; a new RunningAppProcessInfo starts at importance
        // 0, which matches neither, so a first refresh that fails returns false.
        return processInfo.value.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
               processInfo.value.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
