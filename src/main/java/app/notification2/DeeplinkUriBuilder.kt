package app.notification2

import android.net.Uri
import app.deeplink.LinkResolver
import de.fenrorel.lounge.links.LinkFactory
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.exception.UnknownDeeplinkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import deeplinks.appendSourceParam
import strings.redactSensitiveText
import uriparsing.toUriOrNull

internal class DeeplinkUriBuilder(
    private val fallbackSource: LinkResolver,
    private val watchdog: Watchdog,
) : Article {

    private val linkFactory: LinkFactory by lazy { LinkFactory(fallbackSource) }

    /**
     * Null, empty or unparseable input is logged with its text redacted and replaced by the
     * default link. It never throws. Only valid links get the push-notification source parameter.
     */
    fun buildDeeplinkUri(uriString: String?): Uri.Builder {
        val uri = uriString?.toUriOrNull()
        return if (uriString.isNullOrEmpty() || uri == null) {
            val throwable = UnknownDeeplinkException("Empty or invalid URL: ${uriString?.redactSensitiveText()}")
            watchdog.error(throwable)
            linkFactory.defaultUri().buildUpon()
        } else {
            uri.buildUpon().appendSourceParam(Source.PushNotification)
        }
    }
}
