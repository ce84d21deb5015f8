/*
 * Converts cart JSON to and from CartResponse with Moshi, mapping the key remainingLifetimeSeconds
 * onto remainingSeconds. fromJson walks the object once and hands each known key, by its index in
 * options, to a per-type delegate adapter. It records in a bit mask which defaulted properties
 * appeared. It then builds the result through the primary constructor, or through a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the seven properties
 * back under their JSON names. price has no default, so a missing or null price fails the read.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    /**
     * Holds the defaults constructor after its first lookup; volatile so a value stored by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CartResponse>? = null

    /**
     * Each name's position here is the index selectName returns, so this order must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items",
            "remainingLifetimeSeconds",
            "price",
            "cartType",
            "unavailableItems",
            "isCartFromUnreservedCart",
            "unavailableItemsCount"
    )

    /**
     * Shared by items and unavailableItems, since both are nullable lists of CartItemResponse.
     */
    private val nullableListOfCartItemResponseAdapter: JsonAdapter<List<CartItemResponse>?> =
            moshi.adapter<List<CartItemResponse>?>(Types.newParameterizedType(List::class.java,
                    CartItemResponse::class.java), emptySet(), "items")

    /**
     * Primitive int adapter: a JSON null for remainingLifetimeSeconds comes back as null, and
     * fromJson turns that into an unexpected-null error rather than a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "remainingSeconds")

    private val cartPriceAdapter: JsonAdapter<CartPrice> = moshi.adapter(CartPrice::class.java, emptySet(),
            "price")

    private val nullableCartTypeAdapter: JsonAdapter<CartType?> =
            moshi.adapter<CartType?>(CartType::class.java, emptySet(), "cartType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isCartFromUnreservedCart")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "unavailableItemsCount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse)"
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CartResponse {
        var items: List<CartItemResponse>? = null
        // Starts at 0 so a non-null int can be passed to the defaults constructor even when the
        // key is absent; the mask bit that is still set makes the default apply instead.
        var remainingSeconds: Int? = 0
        var price: CartPrice? = null
        var cartType: CartType? = null
        var unavailableItems: List<CartItemResponse>? = null
        var isCartFromUnreservedCart: Boolean? = null
        var unavailableItemsCount: Int? = null
        // Bit n stands for constructor parameter n and is cleared when its key is read, so all
        // bits set means no defaulted property has been seen yet.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfCartItemResponseAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    remainingSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "remainingSeconds", "remainingLifetimeSeconds", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Required property, so no mask bit is cleared
                    price = cartPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                3 -> {
                    cartType = nullableCartTypeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    unavailableItems = nullableListOfCartItemResponseAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isCartFromUnreservedCart = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    mask = mask and 0x40.inv()
                    unavailableItemsCount = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -124 is -1 with bits 1, 2, 8, 0x10, 0x20 and 0x40 cleared, meaning every defaulted
        // property appeared and no defaults are needed; bit 4 belongs to price and stays set.
        if (mask == -124) {
            return CartResponse(
                    items = items,
                    remainingSeconds = remainingSeconds!!,
                    price = price ?: throw Util.missingProperty("price", "price", reader),
                    cartType = cartType,
                    unavailableItems = unavailableItems,
                    isCartFromUnreservedCart = isCartFromUnreservedCart,
                    unavailableItemsCount = unavailableItemsCount
            )
        } else {
            // The synthetic constructor takes the seven properties, then the mask as an int, then
            // a marker, and Kotlin fills in the default for each defaulted parameter whose bit is
            // still set. Example: JSON holding only price and items leaves mask at -2, so every
            // property except items and price takes its default.
            val constructorRef: Constructor<CartResponse> = this.constructorRef
                    ?: CartResponse::class.java.getDeclaredConstructor(
                            List::class.java,
                            Int::class.java,
                            CartPrice::class.java,
                            CartType::class.java,
                            List::class.java,
                            Boolean::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // price is checked again because an absent key leaves it null, and that fails with a
            // missing-property error before the constructor runs.
            return constructorRef.newInstance(items, remainingSeconds,
                    price ?: throw Util.missingProperty("price", "price", reader),
                    cartType, unavailableItems, isCartFromUnreservedCart, unavailableItemsCount, mask, null)
        }
    }

    /**
     * Writes every property under its JSON name, so remainingSeconds goes out as
     * remainingLifetimeSeconds. A null value_ is rejected, so callers that need nulls must wrap
     * the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        this.nullableListOfCartItemResponseAdapter.toJson(writer, value_.items)
        writer.name("remainingLifetimeSeconds")
        this.intAdapter.toJson(writer, value_.remainingSeconds)
        writer.name("price")
        this.cartPriceAdapter.toJson(writer, value_.price)
        writer.name("cartType")
        this.nullableCartTypeAdapter.toJson(writer, value_.cartType)
        writer.name("unavailableItems")
        this.nullableListOfCartItemResponseAdapter.toJson(writer, value_.unavailableItems)
        writer.name("isCartFromUnreservedCart")
        this.nullableBooleanAdapter.toJson(writer, value_.isCartFromUnreservedCart)
        writer.name("unavailableItemsCount")
        this.nullableIntAdapter.toJson(writer, value_.unavailableItemsCount)
        writer.endObject()
    }
}
