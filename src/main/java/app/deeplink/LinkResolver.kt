/*
 * Builds outgoing deep link builders for a source, parses incoming Uris into LinkInfo through the
 * injected parser, and sends shop links to the app navigator. The domain-based builder depends on
 * a country having been selected first.
 */
package app.deeplink

import android.net.Uri
import app.categorytab.Link
import app.categorytab.UrlHost
import app.helpers.DataHolder
import app.helpers.Navigator
import app.helpers.TaggedWrapper
import de.fenrorel.lounge.links.DeeplinkUriBuilder
import de.fenrorel.lounge.links.Source

class LinkResolver(
    private val countrySource: DataHolder,
    private val linkParser: DataHolder,
    private val appNavigator: TaggedWrapper,
) {

    fun createSourceLink(source: Source): DeeplinkUriBuilder =
        DeeplinkUriBuilder(source)

    fun createDomainSourceLink(source: Source): Navigator =
        Navigator(source, countrySource.readSelectedCountry()!!.domainName)

    fun parseLink(uri: Uri): LinkInfo = linkParser.resolveLink(uri)

    /** Opens [link] with the app navigator: the shop's root is the home screen. */
    fun open(link: Link) = when (link.urlHost) {
        UrlHost.SHOP -> appNavigator.openSolnoMex()
    }
}
