package app.deeplink

import android.net.Uri
import app.helpers.DataHolder
import app.helpers.Navigator
import de.fenrorel.lounge.links.DeeplinkUriBuilder
import de.fenrorel.lounge.links.Source

class LinkResolver(
    private val countrySource: DataHolder,
    private val linkParser: DataHolder
) : PdpVideo {

    fun createSourceLink(source: Source): DeeplinkUriBuilder =
        DeeplinkUriBuilder(source)

    fun parseLink(uri: Uri): LinkInfo = linkParser.resolveLink(uri)

    fun createDomainSourceLink(source: Source): Navigator =
        Navigator(source, countrySource.readSelectedCountry()!!.domainName)
}
