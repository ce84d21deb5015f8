/*
 * Converts a JSON object with fifteen string-valued keys to and from a PhoenixBaseUrls value using
 * Moshi. On reading, fromJson walks the object once, stores each known key in a local, and records
 * in a bit mask which keys appeared. It then either calls the regular constructor or, if any key
 * was absent, calls the Kotlin defaults constructor through reflection. That constructor is looked
 * up once and cached in a volatile field shared by all calls. On writing, toJson emits every
 * property under its JSON key in one fixed order.
 */
package de.fenrorel.lounge.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance can serve many reads and writes; its only mutable state is the cached constructor.
 */
class PhoenixBaseUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<PhoenixBaseUrls>() {
    /**
     * The position of each name here is the index that selectName returns, and it is also the bit
     * cleared in the mask, so reordering this list means changing the when branches and the bit
     * shifts together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "auth",
        "catalog",
        "checkout",
        "config",
        "customer",
        "order",
        "recommendation",
        "pushTokenManager",
        "stockcart",
        "solnoMex",
        "personalDetails",
        "return",
        "pseudonymization",
        "plusMembership",
        "topPicks",
    )

    /**
     * A single String adapter serves all fifteen properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auth")

    /**
     * Written at most once per thread that reaches the reflective path; volatile makes a stored
     * constructor visible to other threads, and concurrent first lookups each store an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PhoenixBaseUrls>? = null

    override fun fromJson(reader: JsonReader): PhoenixBaseUrls {
        var auth: String? = null
        var catalog: String? = null
        var checkout: String? = null
        var config: String? = null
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
        var topPicks: String? = null
        // Starts with all 32 bits set; each key that is read clears its own bit, so any bit still
        // set in positions 0 to 14 marks a key absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and clearing its
            // bit again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    auth = stringAdapter.fromJson(reader)
                    if (auth == null) {
                        // An explicit JSON null is rejected here rather than stored, naming both
                        // the property and the JSON key in the exception.
                        throw Util.unexpectedNull("auth", "auth", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    catalog =
                        stringAdapter.fromJson(reader)
                    if (catalog == null) {
                        throw Util.unexpectedNull("catalog", "catalog", reader)
                    }
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    checkout =
                        stringAdapter.fromJson(reader)
                    if (checkout == null) {
                        throw Util.unexpectedNull("checkout", "checkout", reader)
                    }
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    config =
                        stringAdapter.fromJson(reader)
                    if (config == null) {
                        throw Util.unexpectedNull("config", "config", reader)
                    }
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    customer =
                        stringAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    order =
                        stringAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    recommendation =
                        stringAdapter.fromJson(reader)
                    if (recommendation == null) {
                        throw Util.unexpectedNull("recommendation", "recommendation", reader)
                    }
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    pushTokenManager =
                        stringAdapter.fromJson(reader)
                    if (pushTokenManager == null) {
                        throw Util.unexpectedNull("pushTokenManager", "pushTokenManager", reader)
                    }
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    stockcart =
                        stringAdapter.fromJson(reader)
                    if (stockcart == null) {
                        throw Util.unexpectedNull("stockcart", "stockcart", reader)
                    }
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    solnoMex = stringAdapter.fromJson(reader)
                    if (solnoMex == null) {
                        throw Util.unexpectedNull("solnoMex", "solnoMex", reader)
                    }
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    personalDetails =
                        stringAdapter.fromJson(reader)
                    if (personalDetails == null) {
                        throw Util.unexpectedNull("personalDetails", "personalDetails", reader)
                    }
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    returns =
                        stringAdapter.fromJson(reader)
                    if (returns == null) {
                        // The JSON key "return" is bound to the property returns, which is why the
                        // two names differ in this error.
                        throw Util.unexpectedNull("returns", "return", reader)
                    }
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    pseudonymization =
                        stringAdapter.fromJson(reader)
                    if (pseudonymization == null) {
                        throw Util.unexpectedNull("pseudonymization", "pseudonymization", reader)
                    }
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    plusMembership =
                        stringAdapter.fromJson(reader)
                    if (plusMembership == null) {
                        throw Util.unexpectedNull("plusMembership", "plusMembership", reader)
                    }
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    topPicks =
                        stringAdapter.fromJson(reader)
                    if (topPicks == null) {
                        throw Util.unexpectedNull("topPicks", "topPicks", reader)
                    }
                    mask = mask and (1 shl 14).inv()
                }
            }
        }
        // Requires the object to be fully consumed; the loop exits only when hasNext reports no
        // further names.
        reader.endObject()
        // With every key present, bits 0 to 14 are cleared from -1, leaving 0xFFFF8000, which is
        // -32768; if only topPicks is missing, bit 14 stays set and the mask is -16384, so the
        // reflective branch is taken.
        return if (mask == -32768) {
            // All parameters with defaults are set, invoke the constructor directly
            PhoenixBaseUrls(
                auth!!,
                catalog!!,
                checkout!!,
                config!!,
                customer!!,
                order!!,
                recommendation!!,
                pushTokenManager!!,
                stockcart!!,
                solnoMex!!,
                personalDetails!!,
                returns!!,
                pseudonymization!!,
                plusMembership!!,
                topPicks!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, passing the mask of set values.
            val localConstructor = this.constructorRef ?: PhoenixBaseUrls::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                .also { this.constructorRef = it }
            // Kotlin's defaults constructor uses each set bit in the mask to substitute that
            // parameter's default for the null passed in; the trailing null fills the marker
            // parameter that only serves to give this constructor a distinct signature.
            localConstructor.newInstance(
                auth,
                catalog,
                checkout,
                config,
                customer,
                order,
                recommendation,
                pushTokenManager,
                stockcart,
                solnoMex,
                personalDetails,
                returns,
                pseudonymization,
                plusMembership,
                topPicks,
                mask,
                null
            )
        }
    }

    /**
     * Writing null is refused outright; callers that need null support must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PhoenixBaseUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and every property is always
        // written, so output from this method carries all fifteen keys and reads back through the
        // direct-constructor path.
        writer.beginObject()
        writer.name("auth")
        stringAdapter.toJson(writer, value_.auth)
        writer.name("catalog")
        stringAdapter.toJson(writer, value_.catalog)
        writer.name("checkout")
        stringAdapter.toJson(writer, value_.checkout)
        writer.name("config")
        stringAdapter.toJson(writer, value_.config)
        writer.name("customer")
        stringAdapter.toJson(writer, value_.customer)
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)
        writer.name("recommendation")
        stringAdapter.toJson(writer, value_.recommendation)
        writer.name("pushTokenManager")
        stringAdapter.toJson(writer, value_.pushTokenManager)
        writer.name("stockcart")
        stringAdapter.toJson(writer, value_.stockcart)
        writer.name("solnoMex")
        stringAdapter.toJson(writer, value_.solnoMex)
        writer.name("personalDetails")
        stringAdapter.toJson(writer, value_.personalDetails)
        // Writes the returns property under the key "return", matching the name fromJson accepts.
        writer.name("return")
        stringAdapter.toJson(writer, value_.returns)
        writer.name("pseudonymization")
        stringAdapter.toJson(writer, value_.pseudonymization)
        writer.name("plusMembership")
        stringAdapter.toJson(writer, value_.plusMembership)
        writer.name("topPicks")
        stringAdapter.toJson(writer, value_.topPicks)
        writer.endObject()
    }

    /**
     * The builder capacity of 37 equals the length of the literal, so no buffer growth occurs.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PhoenixBaseUrls)") }
}
