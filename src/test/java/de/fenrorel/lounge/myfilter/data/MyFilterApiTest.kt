/*
 * Exercises the my-filter API against the in-process backend. Selected sizes for "tops" are saved
 * under the FEMALE gender path and read back there. The converter then collects them in two modes,
 * the MALE path is checked to stay empty, and the tops mappings are counted. Each call blocks on
 * its Rx result.
 */
package de.fenrorel.lounge.myfilter.data

import backend.Backend
import app.network2.ApiClient
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import de.fenrorel.lounge.myfilter.domain.MyFilterConverter
import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sizes saved for a gender are the ones that my filter reads back. */
@RunWith(RobolectricTestRunner::class)
class MyFilterApiTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun savedSizesAreReadBackForTheSameGenderOnly() {
        val myFilterApi = MyFilterApi(
            ApiClient(OkHttpClient(), Moshi.Builder().build()),
            object : ApiEndpointSelector { override val currentProvider = LiveApiEndpointProvider() },
        )
        val api = myFilterApi.api
        // Every path below hangs off the API's base URL.
        val base = myFilterApi.baseUrl + "/myfilter"

        // blockingAwait waits for the save to finish before the read starts.
        api.saveSelectedValues(
            "$base/gender/FEMALE",
            mapOf("tops" to MyFilterSelectedValuesDataModel(listOf("S", "M"), listOf("4"), null, null, null)),
            FiltersTraceOp.UPDATE_MY_FILTER,
        ).blockingAwait()

        val saved = api.getSelectedValues("$base/gender/FEMALE", FiltersTraceOp.GET_MY_FILTER).blockingGet()
        // With true, only the first list ("S", "M") is collected.
        assertEquals(mapOf("tops" to listOf("S", "M")), MyFilterConverter().collectSelectedSizes(saved, true))
        // With false, the second list is appended: "S", "M" plus "4".
        assertEquals(mapOf("tops" to listOf("S", "M", "4")), MyFilterConverter().collectSelectedSizes(saved, false))
        // A gender with nothing saved reads back as an empty map.
        assertEquals(emptyMap<String, Any>(), api.getSelectedValues("$base/gender/MALE", FiltersTraceOp.GET_MY_FILTER).blockingGet())
        // The backend's mappings hold exactly five entries for "tops".
        assertEquals(5, api.getFilterMappings("$base/mappings", FiltersTraceOp.GET_MY_FILTERS_MAPPINGS).blockingGet().count { it.garmentType == "tops" })
    }
}
