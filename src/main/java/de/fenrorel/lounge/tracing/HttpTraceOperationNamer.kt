package de.fenrorel.lounge.tracing

import android.net.Uri
import zloungex.toUri

object HttpTraceOperationNamer {
    /**
     * Create a operation name from the following pattern: [host][/][path]
     * if there is no parse able host just takes url as operation name
     *
     * Paths contain parameters like 200, that has no great value, we will instead
     * replace it with :id as a placeholder
     */

    private val identifierRegex = "(ZZL|[0-9])".toRegex()
    fun getOperationName(url: String): String {
        val uri = url.toUri()
        // If toUri returns null, the raw url is used unchanged as the name.
        return if (uri != null) {
            getOperationName(uri)
        } else url
    }
    private fun getOperationName(uri: Uri): String {
        return "${getHost(uri)}/${getPath(uri)}"
    }
    private fun getPath(uri: Uri): String {
        // Any segment containing a digit or "ZZL" becomes ":id". For example,
        // api.example.com/orders/123 gives "api/orders/:id".
        return uri.pathSegments.map { segment -> if (identifierRegex.containsMatchIn(segment)) ":id" else segment }.joinToString("/")
    }
    private fun getHost(uri: Uri): String {
        // Only the first host label is used. The name is "unknown" when the uri has no host.
        return uri.host?.split(".")?.firstOrNull() ?: uri.host ?: "unknown"
    }

}
