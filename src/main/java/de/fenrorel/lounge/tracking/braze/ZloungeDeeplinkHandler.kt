/*
 * Opens links from Braze actions inside the app. gotoUri resolves the action's URI through
 * DeepLinkNavigator. If no intent comes back, it falls back to a zlounge home URI built through
 * Source.PushNotification.addToUri. Launch failures are reported to the Watchdog instead of
 * propagating.
 */
package de.fenrorel.lounge.tracking.braze

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import zloungex.getIntent

class ZloungeDeeplinkHandler(
    private val linkResolver: DeepLinkNavigator,
    val watchdog: Watchdog
) : BrazeDeeplinkHandler() {

    override fun gotoUri(context: Context, uriAction: UriAction) {
        val homeUri = Source.PushNotification.addToUri(
            Uri.Builder().scheme("zlounge")
        )
            .authority("home")
            .build()

        // Fall back to the home screen when the link cannot be resolved
        val intent = linkResolver.getIntent(uriAction.uri, true, false) ?: homeUri.getIntent()
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (exception: Exception) {
            watchdog.error(
                "Error starting activity for ${intent.data}, context: ${context::class}",
                exception
            )
        }
    }
}
