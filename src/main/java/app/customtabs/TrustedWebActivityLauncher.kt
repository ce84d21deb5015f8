package app.customtabs

import G3.h_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.Collections

class TrustedWebActivityLauncher(customTabManager: CustomTabManager) {
    val customTabManager = customTabManager

    suspend fun launch(
        activityContext: Context,
        uri: Uri
    ) {
        val session =
            customTabManager.connectCustomTab(activityContext)
        // A null session fails with IllegalStateException; nothing is launched.
        session?.let {
            val builder = h_2()
            val packageName = it.c.getPackageName()
            val builderIntent = builder.c as Intent
            // Restricts the intent to the package of the connected client.
            builderIntent.setPackage(packageName)
            val callback = it.b
            val sessionExtras = Bundle()
            // The session binder ties the launched tab to this connection's callback.
            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", callback)
            builderIntent.putExtras(sessionExtras)

            val tabIntent = builder.a().b as Intent
            tabIntent.setData(uri)
            tabIntent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
            @Suppress("UNCHECKED_CAST")
            val sharedUris = Collections.EMPTY_LIST as List<Uri>
            val displayMode = Bundle()
            displayMode.putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
            tabIntent.putExtra("androidx.browser.trusted.extra.DISPLAY_MODE", displayMode)
            tabIntent.putExtra("androidx.browser.trusted.extra.SCREEN_ORIENTATION", 0)
            for (sharedUri in sharedUris) {
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so only read access would be
                // granted.
                activityContext.grantUriPermission(tabIntent.getPackage(), sharedUri, 1)
            }
            activityContext.startActivity(tabIntent, null)
            Unit
        } ?: throw IllegalStateException()
    }
}
