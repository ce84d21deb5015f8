/*
 * Checks that ItemPriceJsonAdapter reads the cart's grossRetailPrice, suggestedRetailPrice and
 * discountPercent into ItemPrice and writes them back, and that absent fields take ItemPrice's
 * defaults.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemPriceJsonAdapterTest {

    private val adapter = ItemPriceJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsTheCartPriceAndWritesItBack() {
        // The unknown key "x" is skipped, as the equality below shows.
        val price = adapter.fromJson("""{"grossRetailPrice":1999,"suggestedRetailPrice":4999,"discountPercent":60,"x":1}""")!!

        assertEquals(ItemPrice(salePrice = 1999, originalPrice = 4999, discountPercentage = 60), price)
        // Writing the price and reading it back gives an equal ItemPrice.
        assertEquals(price, adapter.fromJson(adapter.toJson(price)))
    }

    @Test
    fun missingPricesDefaultToZeroButANullPriceIsRefused() {
        assertEquals(ItemPrice(salePrice = 1999), adapter.fromJson("""{"grossRetailPrice":1999}"""))
        // An explicit null, unlike an absent key, throws JsonDataException.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"grossRetailPrice":null}""") }
    }
}
