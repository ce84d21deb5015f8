package app.di3

import android.app.ActivityManager
import android.content.Context
import app.image3.ForegroundStateProvider

/**
 * Reports the foreground state of this process only, not of other apps.
 */
class AppForegroundChecker(private val context: Context) : ForegroundStateProvider {
    /**
     * Allocated once on first use; each isInForeground call overwrites its fields.
     */
    private val processInfo = lazy { ActivityManager.RunningAppProcessInfo() }

    override val packageName: String
        get() = context.applicationInfo.packageName

    /**
     * If the refresh throws, the result rests on whatever the previous call left in processInfo.
     */
    override fun isInForeground(): Boolean {
        // Refreshes processInfo with the current state of this process; failures are ignored
        runCatching { ActivityManager.getMyMemoryState(processInfo.value) }
        // 100 = foreground, 200 = visible
        return processInfo.value.importance == 100 ||
               processInfo.value.importance == 200
    }
}
