package de.fenrorel.lounge.cart.data

import backend.ArticleRoutes
import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.cart.domain.AddToCartErrorMapper
import de.fenrorel.lounge.cart.domain.OutOfStockCartDomainException
import de.fenrorel.lounge.cart.domain.RecoverableSizeConflictCartDomainException
import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import de.fenrorel.lounge.util.JsonConverter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class CartApiTest {

    private val backend = Backend().start()
    private val moshi = Moshi.Builder().build()
    private val api = CartApi(
        DefaultRetrofitProvider(OkHttpClient(), moshi),
        object : ApiEndpointSelector { override val currentProvider = LiveApiEndpointProvider() },
    )

    @After
    fun stop() = backend.stop()

    /** Adds as CartDataSource does: conflicts come out as the cart's domain exceptions. */
    private fun add(simpleSku: String, quantity: Int = 1) =
        api.addItemToCart(AddToCartRequestParams(simpleSku, simpleSku.substringBefore('-'), "spring", quantity))
            .onErrorResumeNext(AddToCartErrorMapper(JsonConverter(moshi))).blockingGet()

    @Test
    fun anArticleAddedInASizeIsReservedInTheCartUntilItIsRemoved() {
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU0-S" to 1, "SKU0-M" to 2))
        val added = add("SKU0-S")

        assertEquals(listOf("SKU0-S"), added.items!!.map { it.simpleSku })
        assertEquals(2000, added.price.salePrice)
        assertTrue(added.remainingSeconds in 1..1200)
        assertEquals("S", api.getCart().blockingGet().items!!.single().size)
        // The only unit of that size is held, and a second size of the article is a size conflict.
        assertThrows(OutOfStockCartDomainException::class.java) { add("SKU0-S") }
        assertThrows(RecoverableSizeConflictCartDomainException::class.java) { add("SKU0-M") }

        api.removeAllItemsFromCart("SKU0-S").blockingAwait()
        assertEquals(emptyList<Any>(), api.getCart().blockingGet().items.orEmpty())
    }

    @Test
    fun quantitiesGoDownOneUnitAtATimeAndTheWholeCartCanBeEmptied() {
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-XS" to 3, "SKU0-S" to 1))
        add("SKU1-XS", quantity = 2)
        add("SKU0-S")

        api.removeItemFromCart("SKU1-XS").blockingAwait()
        assertEquals(listOf("SKU1-XS", "SKU0-S"), api.getCart().blockingGet().items!!.map { it.simpleSku })
        api.removeAllItems().blockingAwait()
        assertEquals(emptyList<Any>(), api.getCart().blockingGet().items.orEmpty())
    }
}
