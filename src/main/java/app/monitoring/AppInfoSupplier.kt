/*
 * Supplies one string of app environment data for monitoring: the Google Play services version
 * code or the package that installed the app. Both lookups use the package manager of the
 * enhancer's context, and "Not Available" is returned when the value is absent.
 */
package app.monitoring

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import de.fenrorel.lounge.tracing.BaseWatchdogProfileEnhancer

private fun AppInfoSupplier.installerPackageId() = try {
    val packageManager = enhancer.context.packageManager
    val packageName = enhancer.context.applicationInfo.packageName
    // API 30 and above use getInstallSourceInfo, older versions the deprecated call; a null name
    // from either becomes "Not Available".
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION") packageManager.getInstallerPackageName(packageName)
    } ?: "Not Available"
} catch (e: Throwable) {
    "Not Available"
}

private fun AppInfoSupplier.googlePlayServicesVersion() = try {
    val manager = enhancer.context.packageManager
    val info = manager.getPackageInfo("com.google.android.gms", 0)
    val versionCode = info.versionCode
    // A version code of 0 is also reported as "Not Available".
    if (versionCode != 0) {
        versionCode.toString()
    } else {
        "Not Available"
    }
} catch (e: PackageManager.NameNotFoundException) {
    Log.w("GooglePlayServicesUtil", "Google Play services is missing.")
    "Not Available"
}

public class AppInfoSupplier(
    public val enhancer: BaseWatchdogProfileEnhancer,
    public val type: Int,
) : () -> String {

    // Type 0 reports the Google Play services version, any other type the installing package
    override fun invoke(): String = when (type) {
        0 -> googlePlayServicesVersion()
        else -> installerPackageId()
    }
}
