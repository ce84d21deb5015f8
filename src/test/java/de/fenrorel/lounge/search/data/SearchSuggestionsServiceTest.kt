package de.fenrorel.lounge.search.data

import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.data.rest.http.localEndpoint
import de.fenrorel.lounge.search.data.network.SearchTraceOp
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: a typed phrase reaches the search service and its suggestions come back. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsServiceTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aTypedPhraseGetsTheTermsThatStartWithIt() {
        val service = DefaultRetrofitProvider(OkHttpClient(), Moshi.Builder().build())
            .create(SearchSuggestionsService::class.java, backend.url("/"))
        val url = localEndpoint("https://api.outlet.example/phoenix-api/smart-search") + "/suggest"

        val suggestions = service.fetchSearchSuggestions(url, mapOf("phrase" to "ja"), SearchTraceOp.GET_SEARCH_SUGGESTED_TERMS)
            .blockingGet()

        assertEquals(listOf("Jacket"), suggestions.suggestions!!.map { it.phrase })
    }
}
