package app.helpers

import android.net.Uri
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.addSource

/**
 * A link into the shop's web domain from a source of the app (LinkResolver.createDomainSourceLink): callers add its path.
 */
class Navigator(private val source: Source, private val domainName: String) {

    fun uriBuilder(): Uri.Builder = Uri.Builder().scheme("https").authority(domainName).addSource(source)
}
