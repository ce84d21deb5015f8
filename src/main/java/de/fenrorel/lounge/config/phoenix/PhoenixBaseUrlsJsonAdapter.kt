/*
 * Converts PhoenixBaseUrls to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each name against a fixed options table, reads the value through one shared String
 * adapter, and clears a bit in an int mask for each field it sees. When every field arrived, it
 * calls the data class constructor directly. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which is found by reflection and cached, so absent fields take their
 * declared defaults. toJson writes every field back under the same names, including "return" for
 * the returns property.
 */
package de.fenrorel.lounge.config.phoenix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Holds the shared String adapter and the constructor cache, so reusing one instance avoids
 * repeating those lookups.
 */
class PhoenixBaseUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoenixBaseUrls>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches below; "return" sits at index 10 and feeds the returns property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "catalog",
        "checkout", "customer", "order", "recommendation", "pushTokenManager", "stockcart",
        "solnoMex", "personalDetails", "return", "pseudonymization", "plusMembership", "search",
        "mobileApi")

    /**
     * Every field is a plain String with no qualifier annotations, so one adapter serves all
     * fifteen.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "auth")

    @Volatile
    private var constructorCache: Constructor<PhoenixBaseUrls>? = null

    override fun fromJson(reader: JsonReader): PhoenixBaseUrls {
        // Each local stays null until its name is read, and a null later means the field was
        // absent, because an explicit JSON null throws instead.
        var auth: String? = null
        var catalog: String? = null
        var checkout: String? = null
        var customer: String? = null
        var order: String? = null
        var recommendation: String? = null
        var pushTokenManager: String? = null
        var stockcart: String? = null
        var solnoMex: String? = null
        var personalDetails: String? = null
        var returns: String? = null
        var pseudonymization: String? = null
        var plusMembership: String? = null
        var search: String? = null
        var mobileApi: String? = null
        // All 32 bits start set. Each field read clears its own bit, bit 0 for auth through bit 14
        // for mobileApi, so a bit still set means that parameter should take its default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options. A name seen twice is read twice:
            // the later value wins, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws through unexpectedNull instead of falling back to the
                    // default; the error names the property and the JSON key.
                    auth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("auth", "auth",
                            reader)
                    // Clears bit 0; the branches below clear bits 1 to 14 in the same order as
                    // options.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    catalog = stringAdapter.fromJson(reader) ?: throw unexpectedNull("catalog",
                            "catalog", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    checkout = stringAdapter.fromJson(reader) ?: throw unexpectedNull("checkout",
                            "checkout", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    customer = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customer",
                            "customer", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    order = stringAdapter.fromJson(reader) ?: throw unexpectedNull("order", "order",
                            reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    recommendation = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("recommendation", "recommendation", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    pushTokenManager = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("pushTokenManager", "pushTokenManager", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    stockcart = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stockcart",
                            "stockcart", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    solnoMex = stringAdapter.fromJson(reader) ?: throw unexpectedNull("solnoMex",
                            "solnoMex", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    personalDetails = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("personalDetails", "personalDetails", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    // The error names both the Kotlin property returns and the JSON key return.
                    returns = stringAdapter.fromJson(reader) ?: throw unexpectedNull("returns",
                            "return", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    pseudonymization = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("pseudonymization", "pseudonymization", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    plusMembership = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("plusMembership", "plusMembership", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    search = stringAdapter.fromJson(reader) ?: throw unexpectedNull("search",
                            "search", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    mobileApi = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mobileApi",
                            "mobileApi", reader)
                    mask = mask and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffff8000 is the start value with only the low 15 bits cleared, which happens only when
        // all 15 fields were read, so every local is non-null and the !! casts hold. For example,
        // JSON with only auth leaves the mask at 0xfffffffe, which takes the reflective path.
        if (mask == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PhoenixBaseUrls(auth!!, catalog!!, checkout!!, customer!!, order!!,
                recommendation!!, pushTokenManager!!, stockcart!!, solnoMex!!, personalDetails!!,
                returns!!, pseudonymization!!, plusMembership!!, search!!, mobileApi!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PhoenixBaseUrls> =
                this.constructorCache ?: PhoenixBaseUrls::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorCache = it }

            // The synthetic constructor takes the 15 values, the mask and a trailing marker
            // argument passed as null. For each set mask bit it ignores the null it was passed and
            // uses the property's default, so with mask 0xfffffffe auth comes from JSON and the
            // other 14 come from defaults.
            return localConstructor.newInstance(auth, catalog, checkout, customer, order,
                recommendation, pushTokenManager, stockcart, solnoMex, personalDetails, returns,
                pseudonymization, plusMembership, search, mobileApi, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PhoenixBaseUrls?) {
        // Moshi passes null here only when the adapter is not wrapped with nullSafe, so null is
        // rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        // Every field is written, even when it equals its default, so output read back by fromJson
        // takes the direct constructor path.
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
        writer.name("pushTokenManager")
        stringAdapter.toJson(writer, value.pushTokenManager)
        writer.name("stockcart")
        stringAdapter.toJson(writer, value.stockcart)
        writer.name("solnoMex")
        stringAdapter.toJson(writer, value.solnoMex)
        writer.name("personalDetails")
        stringAdapter.toJson(writer, value.personalDetails)
        // The returns property goes out under the JSON name return, matching the @Json name and
        // the options entry at index 10.
        writer.name("return")
        stringAdapter.toJson(writer, value.returns)
        writer.name("pseudonymization")
        stringAdapter.toJson(writer, value.pseudonymization)
        writer.name("plusMembership")
        stringAdapter.toJson(writer, value.plusMembership)
        writer.name("search")
        stringAdapter.toJson(writer, value.search)
        writer.name("mobileApi")
        stringAdapter.toJson(writer, value.mobileApi)
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies the adapter and its target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PhoenixBaseUrls)"
    }
}
