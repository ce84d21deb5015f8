package de.fenrorel.lounge.solnomex.di

import backend.ArticleRoutes
import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class CheckoutApiTest {

    private val backend = Backend().start()
    private val client = OkHttpClient()
    private val provider = DefaultRetrofitProvider(client, Moshi.Builder().build())
    private val selector = object : ApiEndpointSelector { override val currentProvider = LiveApiEndpointProvider() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aCheckoutLeftPendingIsFoundAndCancelled() {
        ArticleRoutes.stock(backend).units["SKU1-XS"] = 1
        CartApi(provider, selector).addItemToCart(AddToCartRequestParams("SKU1-XS", "SKU1", "spring", 1)).blockingGet()
        // The checkout page is left without paying.
        client.newCall(Request.Builder().url(backend.url("/shop/de/checkout")).build()).execute().close()
        val api = CheckoutApi(provider, selector)

        val sessionId = api.getLastPreliminaryCart().blockingGet().checkoutSessionId!!
        api.cancelCheckoutPayment(sessionId, CancelCheckoutRequestParams()).blockingAwait()

        assertEquals(404, assertThrows(HttpException::class.java) { api.getLastPreliminaryCart().blockingGet() }.code())
    }
}
