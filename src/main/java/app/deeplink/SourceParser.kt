/*
 * Maps the zlmSource query value to a Source by case-insensitive name, defaulting to External.
 */
package app.deeplink

import android.net.Uri
import de.fenrorel.lounge.links.Source

object SourceParser {

    fun parseSource(uri: Uri): Source =
        uri.getQueryParameter("zlmSource")
            ?.let { Source.entries.find { s -> s.name.equals(it, true) } }
            ?: Source.External
}
