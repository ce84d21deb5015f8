/*
 * Opens a URI as a Trusted Web Activity. It first gets a session from CustomTabManager, then
 * builds an intent tied to that session and adds the trusted-web-activity display and orientation
 * extras. Finally it starts the intent from the given context. Without a session, launch throws
 * IllegalStateException.
 */
package app.customtabs

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.trusted.ScreenOrientation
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
        // This is null after a timeout, an interruption or any other connection failure.
        // Cancellation is rethrown instead of returning null.
        val session =
            customTabManager.connectCustomTab(activityContext)
        session?.let {
            // The session's builder restricts the intent to the connected client's package and
            // puts the session binder in, which ties the launched tab to this connection.
            val tabIntent = CustomTabsIntent.Builder(it).build().intent
            tabIntent.setData(uri)
            tabIntent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
            @Suppress("UNCHECKED_CAST")
            val sharedUris = Collections.EMPTY_LIST as List<Uri>
            val displayMode = Bundle()
            displayMode.putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
            tabIntent.putExtra("androidx.browser.trusted.extra.DISPLAY_MODE", displayMode)
            tabIntent.putExtra("androidx.browser.trusted.extra.SCREEN_ORIENTATION", ScreenOrientation.DEFAULT)
            for (sharedUri in sharedUris) {
                // Only read access would be granted.
                activityContext.grantUriPermission(tabIntent.getPackage(), sharedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activityContext.startActivity(tabIntent, null)
            // Returning Unit keeps the let result non-null, so the elvis throw only happens when
            // the session itself is null.
            Unit
        } ?: throw IllegalStateException()
    }
}
