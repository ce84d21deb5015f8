package de.fenrorel.lounge.filters.data

import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.data.rest.http.localEndpoint
import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: each chosen filter narrows the counts that the campaign's filter request returns. */
@RunWith(RobolectricTestRunner::class)
class FilterApiTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun brandAndSizeFiltersNarrowTheCampaignsCounts() {
        val api = DefaultRetrofitProvider(OkHttpClient(), Moshi.Builder().build()).create(FilterApi2::class.java, backend.url("/"))
        val url = localEndpoint("https://api.outlet.example/catalog") + "/events/spring/filter-counts"

        val all = api.fetchFilters(url, emptyMap(), FiltersTraceOp.GET_FILTERS).blockingGet()
        val brand = api.fetchFilters(url, mapOf("filters.brands" to "ad"), FiltersTraceOp.GET_FILTERS).blockingGet()
        val brandAndSize = api.fetchFilters(url, mapOf("filters.brands" to "ad", "filters.sizes" to "XS"), FiltersTraceOp.GET_FILTERS)
            .blockingGet()

        assertEquals(listOf(40, 10, 6), listOf(all.count, brand.count, brandAndSize.count))
        assertEquals(4, all.brandFilter!!.size)
        assertEquals(listOf("ad"), brand.brandFilter!!.map { it.brandCode })
        assertEquals(6, brandAndSize.sizeFilterMap!!.getValue("1").values.single { it.value == "XS" }.count)
    }
}
