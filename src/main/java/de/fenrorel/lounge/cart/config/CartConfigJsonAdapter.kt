/*
 * Reads and writes CartConfig as a JSON object with two known keys. fromJson marks each key it
 * finds by clearing one bit in a mask. If both keys were found, it calls the constructor directly.
 * Otherwise it passes the mask to Kotlin's synthetic defaults constructor, which fills in the
 * missing fields from CartConfig's defaults. toJson always writes both keys.
 */
package de.fenrorel.lounge.cart.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CartConfig>() {
    /**
     * Index order here decides the selectName results: 0 is the enabled flag and 1 is the
     * interval.
     */
    private val options: Options =
            Options.of("get_cart_unreserved_cart_enabled", "cart_cache_refresh_interval")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isCartCacheRefreshEnabled")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "cartCacheRefreshInterval")

    /**
     * Holds the defaults constructor, looked up on first use. If two threads race, both resolve
     * the same constructor, so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<CartConfig>? = null

    override fun fromJson(reader: JsonReader): CartConfig {
        reader.beginObject()
        var isCartCacheRefreshEnabled: Boolean? = false
        var cartCacheRefreshInterval: Long? = 0.toLong()
        // All bits start set. Each field that is read clears its bit, and a set bit tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default false.
                    isCartCacheRefreshEnabled =
                            booleanAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("isCartCacheRefreshEnabled",
                        "get_cart_unreserved_cart_enabled", reader)
                    // Clears bit 0, for the enabled flag.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cartCacheRefreshInterval =
                            longAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("cartCacheRefreshInterval",
                        "cart_cache_refresh_interval", reader)
                    // Clears bit 1, for the interval.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means both low bits were cleared. If only the interval key was
        // present, the mask is 0xfffffffd, so this takes the reflective path and the flag gets its
        // default false.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CartConfig(
                    cartCacheRefreshInterval = cartCacheRefreshInterval!!,
                    isCartCacheRefreshEnabled = isCartCacheRefreshEnabled!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CartConfig> = this.constructorRef ?:
                    CartConfig::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                    java.lang.Long.TYPE, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            // The trailing null fills the marker parameter that only the synthetic constructor
            // has.
            localConstructor.newInstance(
                    isCartCacheRefreshEnabled,
                    cartCacheRefreshInterval,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CartConfig?) {
        // Non-null only; nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("get_cart_unreserved_cart_enabled")
        booleanAdapter.toJson(writer, value_.isCartCacheRefreshEnabled)
        writer.name("cart_cache_refresh_interval")
        longAdapter.toJson(writer, value_.cartCacheRefreshInterval)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CartConfig").append(')')
    }
}
