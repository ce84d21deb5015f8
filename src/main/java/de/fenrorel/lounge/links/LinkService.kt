package de.fenrorel.lounge.links

import android.net.Uri
import de.fenrorel.lounge.config.AppDomain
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
     * The !! throws if the stored appDomainId matches no AppDomain. The id is read again on every
     * call.
     */
    fun universalBuilder(source: Source): UniversalLinkBuilder =
        UniversalLinkBuilder(source, watchdog, AppDomain.findById(appPreferences.appDomainId))
}
