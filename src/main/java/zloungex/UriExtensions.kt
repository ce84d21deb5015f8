package zloungex

import android.content.Intent
import android.net.Uri

/**
 * Whether one of the link's path segments is the given one, ignoring case.
 */
fun Uri.hasSegment(segment: String): Boolean = pathSegments.any { it.equals(segment, ignoreCase = true) }

/**
 * The path segment that follows the given one, as in /campaigns/{id}; null when there is none.
 */
fun Uri.getPathParameter(name: String): String? {
    val segments = pathSegments
    val index = segments.indexOfFirst { it.equals(name, ignoreCase = true) }
    return if (index < 0) null else segments.getOrNull(index + 1)
}

/**
 * The link with every query value replaced by "***", for logs and error reports.
 */
fun Uri.censor(): String {
    if (isOpaque || queryParameterNames.isEmpty()) return toString()
    val builder = buildUpon().clearQuery()
    queryParameterNames.forEach { builder.appendQueryParameter(it, "***") }
    return builder.build().toString()
}

fun String.censor(): String = Uri.parse(this).censor()

/**
 * The parsed link, or null for a blank text.
 */
fun String.toUri(): Uri? = if (isBlank()) null else Uri.parse(this)

/**
 * A view intent for the link.
 */
fun Uri.getIntent(): Intent = Intent(Intent.ACTION_VIEW, this)

/**
 * The link's query as a map; a repeated name keeps its first value.
 */
val Uri.queryParameters: Map<String, String>
    get() = queryParameterNames.mapNotNull { name -> getQueryParameter(name)?.let { name to it } }.toMap()
