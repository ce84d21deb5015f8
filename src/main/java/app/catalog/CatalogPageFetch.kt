/*
 * Starts FlushEvent on the query in a child coroutine, then converts the awaited articles through
 * the holder's mapper with false.
 */
package app.catalog

import app.list.ArticleMapper
import app.multi.MultiTypeHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun catalogPageFetch(source: MultiTypeHolder, query: String) = coroutineScope {
    val articleDeferred = async { FlushEvent(source, query) }
    // The cast runs while FlushEvent may still be pending; a wrong type throws and cancels that
    // child.
    val mapper = source.second as ArticleMapper
    val articles = articleDeferred.await()
    mapper.convertArticles(articles, false)
}
