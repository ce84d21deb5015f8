// Stand-in for the Play-services dynamic-module version lookup (DynamiteModule's versions interface)
// under the name the project's module selector and the copied logger use: the local version of a
// module by name, and the remote one (the flag forces a fresh lookup).
package app.ui.support

import android.content.Context

interface AvailabilityChecker {
    fun localVersion(context: Context, name: String): Int

    fun remoteVersion(context: Context, name: String, forceStaging: Boolean): Int
}
