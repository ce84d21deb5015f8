package search

import java.util.UUID

/**
 * The id of the search the user runs now, sent with the search and catalog tracking events:
 * [newQuery] gives each submitted query a fresh id, which [queryId] then returns.
 */
class QueryIdProvider {

    var queryId: String? = null
        private set

    /** The query whose id [queryId] is. */
    var query: String? = null
        private set

    fun newQuery(query: String) {
        this.query = query
        queryId = UUID.randomUUID().toString()
    }
}
