package de.fenrorel.lounge.links

import android.net.Uri
import appdomain.findById
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.tracing.Watchdog

class LinkService(
    private val appPreferences: AppPreferences,
    private val watchdog: Watchdog,
    private val linkResolver: LinkResolver
) {

    fun resolve(link: Uri): Destination =
        linkResolver.resolve(link)

    fun nativeBuilder(source: Source): NativeLinkBuilder =
        NativeLinkBuilder(source)

    /**
     * findById throws if the stored appDomainId matches no AppDomain. The id is read again on every
     * call.
     */
    fun universalBuilder(source: Source): UniversalLinkBuilder =
        UniversalLinkBuilder(source, watchdog, AppDomain.findById(appPreferences.appDomainId))
}
