package app.deeplink

import android.net.Uri
import app.helpers.DataHolder
import de.fenrorel.lounge.links.DeeplinkUriBuilder
import de.fenrorel.lounge.links.Source

class LinkResolver(
    private val countrySource: DataHolder,
    private val linkParser: DataHolder
) {

    fun createSourceLink(source: Source): DeeplinkUriBuilder =
        DeeplinkUriBuilder(source)

    fun parseLink(uri: Uri): LinkInfo = linkParser.resolveLink(uri)
}
