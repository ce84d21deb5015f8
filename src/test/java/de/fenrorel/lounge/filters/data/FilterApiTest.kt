/*
 * Sends the campaign filter request three times against the test backend for campaign open-1. The
 * first has no filters, the second a brand, and the third a brand and a size. It then compares the
 * totals, the brand lists and one size count across the three answers.
 */
package de.fenrorel.lounge.filters.data

import app.network2.ApiClient
import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each chosen filter narrows the counts that the campaign's filter request returns, and the other facets' lists, not its own. */
@RunWith(RobolectricTestRunner::class)
class FilterApiTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun brandAndSizeFiltersNarrowTheCampaignsCounts() {
        val api = FilterApi(
            ApiClient(OkHttpClient(), Moshi.Builder().build()),
            object : ApiEndpointSelector { override val currentProvider = LiveApiEndpointProvider() },
        )

        // An empty map asks for the unfiltered counts; keys take the filters.<facet> form.
        val all = api.getFilterCounts("open-1", hashMapOf()).blockingGet()
        val brand = api.getFilterCounts("open-1", hashMapOf("filters.brands" to "ad")).blockingGet()
        val brandAndSize = api.getFilterCounts("open-1", hashMapOf("filters.brands" to "ad", "filters.sizes" to "XS")).blockingGet()

        // For example, 40 articles in all, 10 of brand ad, and 6 of those in XS.
        assertEquals(listOf(40, 10, 6), listOf(all.count, brand.count, brandAndSize.count))
        assertEquals(4, all.brandFilter!!.size)
        assertEquals(all.brandFilter!!.map { it.brandCode }, brand.brandFilter!!.map { it.brandCode })
        // The size counts are grouped under a key, here tops, and the XS entry there carries the
        // same 6 as the brand-and-size total.
        assertEquals(6, brandAndSize.sizeFilterMap!!.getValue("tops").values.single { it.value == "XS" }.count)
    }
}
