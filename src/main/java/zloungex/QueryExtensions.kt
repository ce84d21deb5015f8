package zloungex

import android.net.Uri

/**
 * The link's query as a map of names to values; a repeated name keeps its first value.
 */
fun Uri.getQueryParameters(): Map<String, String> =
    queryParameterNames.mapNotNull { name -> getQueryParameter(name)?.let { name to it } }.toMap()
