/*
 * Defines the tracing operations for the search network calls; each has its own operation name,
 * and all three share the default group "/search".
 */
package de.fenrorel.lounge.search.data.network

import app.tracing.TraceOperation

enum class SearchTraceOp(
    override val operationName: String,
    override val group: String = "/search",
) : TraceOperation {
    GET_SEARCH_ARTICLES("get-search-articles"),
    GET_SEARCH_SUGGESTED_TERMS("get-search-suggested-terms"),
    GET_SUGGESTED_BRANDS("get-suggested-brands")
}
