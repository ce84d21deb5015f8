package pigeon

import app.deeplink.LinkResolver
import app.json4.JsonConverter
import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.notification.NotificationUrlBuilder
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * What the push service turns a Pigeon payload into a notification with: the link builder and
 * resolver, the app's context for the default title, the Moshi for the attachments and the
 * watchdog for parse errors.
 */
class PigeonPayloadConverter(
    val urlBuilder: NotificationUrlBuilder,
    val linkResolver: LinkResolver,
    val appInfoProvider: AppInfoProvider,
    val moshiProvider: JsonConverter,
    val watchdog: Watchdog,
)
