/*
 * Wraps a Context's PackageManager for package lookups and decides whether the current Binder
 * caller is an instant app. The Service constructor stores the service's application context,
 * passed through NullChecks, not the service itself.
 */
package app.compose.util

import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import app.common.NullChecks
import app.platform.VersionChecks

class PackageQuery(val context: Context) {
    constructor(context: Context, flag: Boolean) : this(context)

    constructor(service: Service) : this(applicationContextOf(service))

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Same-process calls defer to ComposeUiHelpers.isInstantApp2. Other callers are resolved by
     * uid to a package name, which PackageManager.isInstantApp needs. The result is false when
     * VersionChecks.isAtLeastO() fails or the uid has no name.
     */
    fun isCallerInstantApp(): Boolean {
        if (Binder.getCallingUid() == Process.myUid()) {
            return ComposeUiHelpers.isInstantApp2(context)
        }
        if (VersionChecks.isAtLeastO()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    private companion object {
        fun applicationContextOf(service: Service): Context {
            NullChecks.checkNotNull(service)
            val applicationContext = service.applicationContext
            NullChecks.checkNotNull(applicationContext)
            return applicationContext
        }
    }
}
