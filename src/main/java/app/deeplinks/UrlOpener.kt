/*
 * Opens a URI in a custom tab from the redirect activity, then finishes the activity whether or
 * not the launch succeeds. Failures other than cancellation are logged with the sanitized URI.
 */
package app.deeplinks

import android.net.Uri
import zloungex.censor as sanitize
import de.fenrorel.lounge.deeplinks.RedirectActivity
import java.util.concurrent.CancellationException

class UrlOpener(
    private val activity: RedirectActivity,
    private val uri: Uri?,
) {

    suspend fun open() {
        try {
            // A null uri fails here and takes the error path below.
            activity.customTabNavigator.launch(activity, uri!!)
            activity.finish()
        } catch (throwable: Throwable) {
            if (throwable !is CancellationException) {
                activity.watchdog.error("Could not open url: ${uri?.sanitize()}", throwable)
            }
            activity.finish()
        }
    }
}
