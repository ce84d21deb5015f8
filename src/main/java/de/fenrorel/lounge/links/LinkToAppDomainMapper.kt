/*
 * Maps a link's host to the AppDomain whose domainName matches it, ignoring case, and falls back
 * to DEFAULT when none does.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import appdomain.DEFAULT
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.tracing.Watchdog
import zloungex.censor
import zloungex.ifNull

class LinkToAppDomainMapper(
    private val watchdog: Watchdog
) {

    fun map(link: Uri): AppDomain {
        val appDomain = AppDomain.values()
            .find {
                it.domainName.equals(link.host, ignoreCase = true)
            }.ifNull {
                watchdog.sendError(
                    "Couldn't read appdomain from link",
                    mapOf("http.url" to link.censor())
                )
            }

        return appDomain ?: AppDomain.DEFAULT
    }
}
