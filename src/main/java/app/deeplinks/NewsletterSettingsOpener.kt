/*
 * Opens the newsletter settings page in a browser: it loads the app config on the IO dispatcher,
 * flushes Braze tracking, opens the configured URL and finishes the activity. If loading fails for
 * any reason other than cancellation, it opens the internal link and logs the error.
 */
package app.deeplinks

import app.config.AppConfig
import de.fenrorel.lounge.deeplinks.RedirectActivity
import de.fenrorel.lounge.tracking.braze.BrazeFlushEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class NewsletterSettingsOpener(private val activity: RedirectActivity) {

    suspend fun open() {
        // A failure or a null config ends open() here, so only a loaded config reaches the
        // tracking flush and the browser launch.
        val appConfig = runCatching<AppConfig?> {
            withContext(activity.dispatchers.io) {
                AppConfigLoader(activity).load()
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                return
            }
            activity.openInternalLink()
            activity.watchdog.error("error loading newsletter settings link", throwable)
        }.getOrNull() ?: return

        activity.trackingBus.dispatch(BrazeFlushEvent.INSTANCE)
        activity.webViewNavigator.openInBrowser(activity, appConfig.webViewUrls.newsletterSettings.orEmpty())
        activity.finish()
    }
}
