/*
 * Sends one search to the context's search data source and returns its article list model
 * unchanged.
 */
package app.catalog

import app.context.ActivityContext
import de.fenrorel.lounge.search.data.SearchArticleListModel
import de.fenrorel.lounge.search.data.SearchDataSource

internal suspend fun searchCatalogRequest(
    activityContext: ActivityContext,
    params: SearchCatalogParams,
): SearchArticleListModel {
    val source = activityContext.searchDataSource
    // Passes the query, filter model, cursor and the context's current query id positionally, in
    // that order.
    return source.getSearchArticles(
        SearchDataSource.SearchParams(
            params.query,
            params.filterUiModel,
            params.cursor,
            activityContext.queryIdProvider.queryId,
        )
    )
}
