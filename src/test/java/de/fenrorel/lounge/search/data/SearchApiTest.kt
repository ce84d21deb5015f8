/*
 * Runs both search clients against the local test backend. It asks for suggestions for a typed
 * fragment, then fetches one filtered query in two pages, where the second request repeats the
 * query with the first page's cursor added. Both clients share one ApiClient and one endpoint
 * selector, so they reach the same backend in the same way.
 */
package de.fenrorel.lounge.search.data

import app.factory2.CollectionAdapterFactory
import app.network2.ApiClient
import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import de.fenrorel.lounge.search.data.model.SearchArticleListFlag
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A typed phrase gets suggestions, and a submitted one its filtered results page by page. */
@RunWith(RobolectricTestRunner::class)
class SearchApiTest {

    private val backend = Backend().start()
    /**
     * Built with the same Moshi setup as the reminder API test, including the collection adapter
     * factory.
     */
    private val client = ApiClient(OkHttpClient(), Moshi.Builder().add(CollectionAdapterFactory.INSTANCE).build())
    private val selector = object : ApiEndpointSelector { override val currentProvider = LiveApiEndpointProvider() }

    @After
    fun stop() = backend.stop()

    @Test
    fun suggestsTermsAndPagesThroughTheResultsOfAQuery() = runBlocking {
        val suggestions = SearchSuggestionsApi(client, selector).getSearchSuggestions(linkedMapOf("phrase" to "ja"))
        assertEquals(listOf("Jacket"), suggestions.suggestions!!.map { it.phrase })

        val api = SearchApi(client, selector)
        val query = mapOf("phrase" to "adeno", "size" to "6", "filters.sizes" to "XS")
        val first = api.getSearchArticles(query)
        // Adding cursor to the same map keeps phrase, size and filter, so the second request
        // continues the same result set; !! fails the test if the first page reports no further
        // page.
        val next = api.getSearchArticles(query + ("cursor" to first.nextCursor!!))

        assertEquals(listOf(SearchArticleListFlag.FOUND_BRAND), first.flags)
        // A size of 6 caps each page: 10 matches give 6 results on the first page and the
        // remaining 4 on the second, which is why the second page's nextCursor is null.
        assertEquals(listOf(10, 6, 4), listOf(first.totalCount, first.results.size, next.results.size))
        assertTrue((first.results + next.results).all { article -> article.brandName == "Adeno" && article.simples.any { it.size == "XS" } })
        assertEquals(null, next.nextCursor)
    }
}
