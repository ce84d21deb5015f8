// Stand-in for the URI helper: parses text into a Uri, or null when the text is not a URI.
package uris

import android.net.Uri

object UriParsing {
    @JvmStatic
    fun parseOrNull(text: String): Uri? {
        val uri = Uri.parse(text)
        return if (uri.scheme == null && uri.path.isNullOrEmpty()) null else uri
    }
}
