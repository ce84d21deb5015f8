/*
 * Turns a JSON object into a ConfigoApiUrls and back, with all nineteen properties read and
 * written as strings. fromJson matches keys against the options table, reads every value with the
 * one string adapter, and records in a bit mask which properties it saw. When every property was
 * seen, it calls the normal constructor. Otherwise it calls the Kotlin default-argument
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes every
 * property back under the same names in a fixed order.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NoNameShadowing")
class ConfigoApiUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigoApiUrls>() {

    /**
     * Caches the reflected default-argument constructor after its first lookup in fromJson. It is
     * volatile so that a value stored by one thread is seen by the others, though concurrent first
     * calls may each do the lookup and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigoApiUrls>? = null

    /**
     * The position of each name is the index that selectName returns, and fromJson maps index i to
     * its property and to mask bit 1 shl i. The order here, the when branches and the bit
     * constants must therefore change together; for example index 18, loyalty, clears 0x40000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "auth", "catalog", "checkout", "customer", "order",
        "recommendation", "sizing", "tokenManager", "cart", "solnoMex",
        "personalDetails", "returns", "pseudonymization", "plusMembership",
        "search", "mobileApi", "smartSearch", "notificationSubscriptions", "loyalty",
    )

    /**
     * One String adapter serves all nineteen properties, both for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "auth")

    @Suppress("SpreadOperator")
    override fun fromJson(reader: JsonReader): ConfigoApiUrls {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent, never that the JSON held null.
        var auth: String? = null
        var catalog: String? = null
        var checkout: String? = null
        var customer: String? = null
        var order: String? = null
        var recommendation: String? = null
        var sizing: String? = null
        var tokenManager: String? = null
        var cart: String? = null
        var solnoMex: String? = null
        var personalDetails: String? = null
        var returns: String? = null
        var pseudonymization: String? = null
        var plusMembership: String? = null
        var search: String? = null
        var mobileApi: String? = null
        var smartSearch: String? = null
        var notificationSubscriptions: String? = null
        var loyalty: String? = null
        // Bit i stays set while property i is unread. The mask starts at -1 (all 32 bits set) and
        // each read clears one bit, so after reading only auth and cart the mask is 0xFFFFFEFE.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values and leave the
                    // mask untouched, so extra keys in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key throws instead of falling back to the default,
                    // because every property is read as a non-null string.
                    auth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auth", "auth", reader)
                    // If a key appears twice, the later value wins and the same bit is simply
                    // cleared again.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    catalog = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("catalog", "catalog", reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    checkout = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checkout", "checkout", reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    customer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customer", "customer", reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    order = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    recommendation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommendation", "recommendation", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sizing = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sizing", "sizing", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tokenManager = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tokenManager", "tokenManager", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    cart = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cart", "cart", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    solnoMex = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("solnoMex", "solnoMex", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    personalDetails = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personalDetails", "personalDetails", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    returns = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returns", "returns", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    pseudonymization = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pseudonymization", "pseudonymization", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    plusMembership = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("plusMembership", "plusMembership", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    search = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("search", "search", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    mobileApi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobileApi", "mobileApi", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    smartSearch = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smartSearch", "smartSearch", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    notificationSubscriptions = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notificationSubscriptions", "notificationSubscriptions", reader,
                        )
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    loyalty = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loyalty", "loyalty", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        // The object is built only after the reader has consumed the whole JSON object, including
        // any skipped members.
        reader.endObject()

        // All 19 properties present: call the constructor directly
        return if (mask0 == 0x7FFFF.inv()) {
            // The casts hold because a cleared bit means the matching local was assigned a
            // non-null string. The check above needs all nineteen low bits cleared, which gives
            // 0xFFF80000.
            @Suppress("UNCHECKED_CAST")
            ConfigoApiUrls(
                auth as String, catalog as String, checkout as String,
                customer as String, order as String, recommendation as String,
                sizing as String, tokenManager as String, cart as String,
                solnoMex as String, personalDetails as String, returns as String,
                pseudonymization as String, plusMembership as String, search as String,
                mobileApi as String, smartSearch as String, notificationSubscriptions as String,
                loyalty as String,
            )
        } else {
            // Missing properties fall back to the constructor's default values
            val localConstructor: Constructor<ConfigoApiUrls> = this.constructorRef
                ?: ConfigoApiUrls::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The synthetic constructor takes the nineteen values, the mask and a null marker.
            // Each set bit makes it use that parameter's default value in place of the null passed
            // in, so JSON lacking only loyalty leaves bit 0x40000 set and loyalty takes its
            // default.
            localConstructor.newInstance(
                auth, catalog, checkout,
                customer, order, recommendation,
                sizing, tokenManager, cart,
                solnoMex, personalDetails, returns,
                pseudonymization, plusMembership, search,
                mobileApi, smartSearch, notificationSubscriptions,
                loyalty,
                mask0, null,
            )
        }
    }

    /**
     * Writes all nineteen names in the same order as options, including values that equal their
     * defaults, so output read back by fromJson has every key present.
     */
    override fun toJson(writer: JsonWriter, value: ConfigoApiUrls?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("auth")
        stringAdapter.toJson(writer, value.auth)
        writer.name("catalog")
        stringAdapter.toJson(writer, value.catalog)
        writer.name("checkout")
        stringAdapter.toJson(writer, value.checkout)
        writer.name("customer")
        stringAdapter.toJson(writer, value.customer)
        writer.name("order")
        stringAdapter.toJson(writer, value.order)
        writer.name("recommendation")
        stringAdapter.toJson(writer, value.recommendation)
        writer.name("sizing")
        stringAdapter.toJson(writer, value.sizing)
        writer.name("tokenManager")
        stringAdapter.toJson(writer, value.tokenManager)
        writer.name("cart")
        stringAdapter.toJson(writer, value.cart)
        writer.name("solnoMex")
        stringAdapter.toJson(writer, value.solnoMex)
        writer.name("personalDetails")
        stringAdapter.toJson(writer, value.personalDetails)
        writer.name("returns")
        stringAdapter.toJson(writer, value.returns)
        writer.name("pseudonymization")
        stringAdapter.toJson(writer, value.pseudonymization)
        writer.name("plusMembership")
        stringAdapter.toJson(writer, value.plusMembership)
        writer.name("search")
        stringAdapter.toJson(writer, value.search)
        writer.name("mobileApi")
        stringAdapter.toJson(writer, value.mobileApi)
        writer.name("smartSearch")
        stringAdapter.toJson(writer, value.smartSearch)
        writer.name("notificationSubscriptions")
        stringAdapter.toJson(writer, value.notificationSubscriptions)
        writer.name("loyalty")
        stringAdapter.toJson(writer, value.loyalty)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConfigoApiUrls").append(')')
    }
}
