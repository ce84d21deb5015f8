package app.notification2

import android.net.Uri
import app.deeplink.LinkResolver
import de.fenrorel.lounge.links.DeeplinkUriBuilder as LinkFactory
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.notification.NotificationUrlBuilder
import de.fenrorel.lounge.links.exception.UnknownDeeplinkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.links.addSource as appendSourceParam
import zloungex.censor as redactSensitiveText
import uriparsing.toUriOrNull

internal class DeeplinkUriBuilder(
    private val fallbackSource: LinkResolver,
    private val watchdog: Watchdog,
) : NotificationUrlBuilder {

    private val linkFactory: LinkFactory by lazy { fallbackSource.createSourceLink(Source.PushNotification) }

    /**
     * Null, empty or unparseable input is logged with its text redacted and replaced by the
     * default link, the home link of the push-notification source. It never throws.
     */
    override fun buildDeeplinkUri(uriString: String?): Uri.Builder {
        val uri = uriString?.toUriOrNull()
        return if (uriString.isNullOrEmpty() || uri == null) {
            val throwable = UnknownDeeplinkException("Empty or invalid URL: ${uriString?.redactSensitiveText()}")
            watchdog.error(throwable)
            linkFactory.toUri().buildUpon()
        } else {
            uri.buildUpon().appendSourceParam(Source.PushNotification)
        }
    }
}
