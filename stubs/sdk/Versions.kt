// Stand-in for an obfuscated Play services utility (the platform version checks): whether the
// platform's own instant-app query (PackageManager.isInstantApp, API 26) is available.
package sdk

import android.os.Build

object Versions {
    @JvmStatic
    fun supportsInstantApps(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
