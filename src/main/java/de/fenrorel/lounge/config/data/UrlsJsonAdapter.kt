/*
 * Reads and writes Urls as a flat JSON object of fourteen nullable strings. fromJson matches each
 * key against the options table and stores the value in a local. It also clears that key's bit in
 * a mask. When all fourteen keys appeared, it builds Urls with the plain constructor. Otherwise it
 * uses the Kotlin defaults constructor, which it looks up by reflection once and caches. toJson
 * writes the same fourteen keys in the same order, and both directions share one string adapter.
 */
package de.fenrorel.lounge.config.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UrlsJsonAdapter(moshi: Moshi) : JsonAdapter<Urls>() {

    /**
     * The position of each name here is the index selectName returns, and that index picks both
     * the when branch and the mask bit below. Reordering this list without changing both breaks
     * the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "auth", "catalog", "solnomex_v2",
        "reco", "checkout", "stockcart",
        "return", "customer", "notification",
        "order", "peda", "token_manager",
        "pseudonymization", "plus-membership"
    )

    /**
     * One nullable String adapter serves all fourteen properties, so any of them accepts a JSON
     * null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "auth"
    )

    @Volatile
    private var constructorRef: Constructor<Urls>? = null

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null still counts as present, because its bit is cleared just the same.
     */
    override fun fromJson(reader: JsonReader): Urls {
        var auth: String? = null
        var catalog: String? = null
        var solnomex_v2: String? = null
        var reco: String? = null
        var checkout: String? = null
        var stockcart: String? = null
        var returns: String? = null
        var customer: String? = null
        var notification: String? = null
        var order: String? = null
        var peda: String? = null
        var tokenManager: String? = null
        var pseudonymization: String? = null
        var plusMembership: String? = null
        // Starts with all 32 bits set. Bits 0 to 13 each mark one constructor parameter still
        // missing, and the higher bits stay set throughout.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options make selectName return -1. They are consumed together
                    // with their value, so unrecognized keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    auth = nullableStringAdapter.fromJson(reader)
                    // Bit n matches option index n: auth clears 0x0001, catalog clears 0x0002, and
                    // so on up to plusMembership, which clears 0x2000.
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    catalog = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    solnomex_v2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    reco = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    checkout = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    stockcart = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }

                6 -> {
                    returns = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }

                7 -> {
                    customer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }

                8 -> {
                    notification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }

                9 -> {
                    order = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }

                10 -> {
                    peda = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }

                11 -> {
                    tokenManager = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800.inv()
                }

                12 -> {
                    pseudonymization = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    plusMembership = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }

        reader.endObject()
        // Every property was present; otherwise the defaults constructor fills in the missing ones.
        return if (mask0 == 0xffffc000.toInt()) {
            // Clearing bits 0 to 13 from -1 leaves 0xffffc000, so in this branch every local holds
            // a value that was read.
            Urls(
                auth,
                catalog,
                solnomex_v2,
                reco,
                checkout,
                stockcart,
                returns,
                customer,
                notification,
                order,
                peda,
                tokenManager,
                pseudonymization,
                plusMembership
            )
        } else {
            // Example: a body with only auth and catalog leaves mask0 at 0xfffffffc, so this
            // branch runs. The signature is fourteen Strings, an int mask and the marker type,
            // matching the synthetic constructor Kotlin generates for parameters with defaults.
            val localConstructor =
                this.constructorRef ?: Urls::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            // Stores the constructor so that later reads with missing keys skip the reflective
            // lookup.
            this.constructorRef = localConstructor
            // Each parameter whose mask bit is still set is replaced by its declared default, so
            // the nulls passed for absent keys are ignored. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                auth, catalog, solnomex_v2,
                reco, checkout, stockcart,
                returns, customer, notification,
                order, peda, tokenManager,
                pseudonymization, plusMembership,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Urls?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Always writes all fourteen names in options order, using the JSON keys rather than the
        // property names for returns, tokenManager and plusMembership. Whether pairs with null
        // values appear in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("auth")
        nullableStringAdapter.toJson(
            writer,
            value_.auth
        )
        writer.name("catalog")
        nullableStringAdapter.toJson(
            writer,
            value_.catalog
        )
        writer.name("solnomex_v2")
        nullableStringAdapter.toJson(
            writer,
            value_.solnomex_v2
        )
        writer.name("reco")
        nullableStringAdapter.toJson(
            writer,
            value_.reco
        )
        writer.name("checkout")
        nullableStringAdapter.toJson(
            writer,
            value_.checkout
        )
        writer.name("stockcart")
        nullableStringAdapter.toJson(
            writer,
            value_.stockcart
        )
        writer.name("return")
        nullableStringAdapter.toJson(
            writer,
            value_.returns
        )
        writer.name("customer")
        nullableStringAdapter.toJson(
            writer,
            value_.customer
        )
        writer.name("notification")
        nullableStringAdapter.toJson(
            writer,
            value_.notification
        )
        writer.name("order")
        nullableStringAdapter.toJson(
            writer,
            value_.order
        )
        writer.name("peda")
        nullableStringAdapter.toJson(
            writer,
            value_.peda
        )
        writer.name("token_manager")
        nullableStringAdapter.toJson(
            writer,
            value_.tokenManager
        )
        writer.name("pseudonymization")
        nullableStringAdapter.toJson(
            writer,
            value_.pseudonymization
        )
        writer.name("plus-membership")
        nullableStringAdapter.toJson(
            writer,
            value_.plusMembership
        )
        writer.endObject()
    }

    /**
     * The capacity 26 is the exact length of GeneratedJsonAdapter(Urls): 20 characters, plus 4,
     * plus two parentheses.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Urls")
        append(')')
    }
}
