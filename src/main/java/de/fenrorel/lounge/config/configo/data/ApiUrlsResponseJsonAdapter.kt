/*
 * Reads and writes ApiUrlsResponse as a JSON object. Its keys are the property names, except for
 * six properties that use the snake_case names from their @Json annotations. fromJson maps each
 * key to an option index, keeps the value in a local and clears bit i of a mask. When all 19 keys
 * were seen, it calls the primary constructor directly. Otherwise it calls, through a constructor
 * found by reflection and cached, Kotlin's default-arguments constructor with the mask. Every
 * default in ApiUrlsResponse is null and every local starts null, so both paths give the same
 * property values, and the mask only decides which constructor runs. toJson emits the same 19 keys
 * in the same order.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ApiUrlsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUrlsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authentication",
        "catalog",
        "solnoMex",
        "recommendation",
        "checkout",
        "stockcart",
        "order_return",
        "customer",
        "notification",
        "order",
        "peda",
        "token_manager",
        "pseudonymization",
        "plus_membership",
        "search",
        "web_mobile_api",
        "smart_search",
        "notification_subscriptions",
        "loyalty",
    )

    /**
     * The String? type lets a value that the adapter returns as null go straight into a nullable
     * local. One instance serves all 19 properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "authentication",
    )

    @Volatile
    private var constructorRef: Constructor<ApiUrlsResponse>? = null

    override fun fromJson(reader: JsonReader): ApiUrlsResponse {
        reader.beginObject()
        // -1 sets all 32 bits. After the loop, bit i (for i from 0 to 18) is still set exactly
        // when key i never appeared. For example, JSON with only "catalog" and "loyalty" clears
        // bits 1 and 18, which leaves mask at 0xFFFBFFFD.
        var mask = -1
        var authentication: String? = null
        var catalog: String? = null
        var solnoMex: String? = null
        var recommendation: String? = null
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
        var search: String? = null
        var mobileApi: String? = null
        var smartSearch: String? = null
        var notificationSubscriptions: String? = null
        var loyalty: String? = null

        while (reader.hasNext()) {
            // Matching against the prepared options means no key string is built for known names;
            // -1 means the key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader lined up on the next
                    // key, whatever shape the unknown value has.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key is given twice, the later value overwrites the earlier one, and the
                    // bit is simply cleared again.
                    authentication = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    catalog = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    solnoMex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    recommendation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    checkout = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    stockcart = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    returns = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    customer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    notification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    order = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    peda = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    tokenManager = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    pseudonymization = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    plusMembership = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    search = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    mobileApi = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    smartSearch = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    notificationSubscriptions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    loyalty = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
            }
        }
        // Consumes the closing brace; without it, the reader would stay inside this object.
        reader.endObject()

        // All 19 bits cleared: every property was present in the JSON
        return if (mask == -0x80000) {
            // Reached only when mask is 0xFFF80000, with all 19 key bits clear. Explicit JSON null
            // values still arrive here as null properties.
            ApiUrlsResponse(
                authentication = authentication,
                catalog = catalog,
                solnoMex = solnoMex,
                recommendation = recommendation,
                checkout = checkout,
                stockcart = stockcart,
                returns = returns,
                customer = customer,
                notification = notification,
                order = order,
                peda = peda,
                tokenManager = tokenManager,
                pseudonymization = pseudonymization,
                plusMembership = plusMembership,
                search = search,
                mobileApi = mobileApi,
                smartSearch = smartSearch,
                notificationSubscriptions = notificationSubscriptions,
                loyalty = loyalty,
            )
        } else {
            // Missing properties keep their bit set so the synthetic constructor applies their defaults
            var ctor = constructorRef
            // The reflective lookup runs only while constructorRef is empty.
            if (ctor == null) {
                // This is the parameter list of Kotlin's default-arguments constructor for the 19
                // properties: each String, then the Int mask, then the marker class. A mismatch in
                // count or type makes getDeclaredConstructor throw NoSuchMethodException.
                ctor = ApiUrlsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Stored so that later incomplete objects reuse the same constructor.
                constructorRef = ctor
            }
            // The 19 values go in constructor order, followed by the mask and a null marker. For
            // each set bit among 0 to 18, the constructor ignores the passed local and uses the
            // null default instead.
            ctor.newInstance(
                authentication,
                catalog,
                solnoMex,
                recommendation,
                checkout,
                stockcart,
                returns,
                customer,
                notification,
                order,
                peda,
                tokenManager,
                pseudonymization,
                plusMembership,
                search,
                mobileApi,
                smartSearch,
                notificationSubscriptions,
                loyalty,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiUrlsResponse?) {
        // A null object is rejected outright; a caller who wants JSON null written wraps this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Six keys are written in snake_case to match the options, so the output parses back into
        // the same properties. With serializeNulls off, the writer drops null properties; on
        // re-reading, those keys are missing and the default-constructor branch handles them.
        writer.beginObject()
        writer.name("authentication")
        nullableStringAdapter.toJson(writer, value?.authentication)
        writer.name("catalog")
        nullableStringAdapter.toJson(writer, value?.catalog)
        writer.name("solnoMex")
        nullableStringAdapter.toJson(writer, value?.solnoMex)
        writer.name("recommendation")
        nullableStringAdapter.toJson(writer, value?.recommendation)
        writer.name("checkout")
        nullableStringAdapter.toJson(writer, value?.checkout)
        writer.name("stockcart")
        nullableStringAdapter.toJson(writer, value?.stockcart)
        writer.name("order_return")
        nullableStringAdapter.toJson(writer, value?.returns)
        writer.name("customer")
        nullableStringAdapter.toJson(writer, value?.customer)
        writer.name("notification")
        nullableStringAdapter.toJson(writer, value?.notification)
        writer.name("order")
        nullableStringAdapter.toJson(writer, value?.order)
        writer.name("peda")
        nullableStringAdapter.toJson(writer, value?.peda)
        writer.name("token_manager")
        nullableStringAdapter.toJson(writer, value?.tokenManager)
        writer.name("pseudonymization")
        nullableStringAdapter.toJson(writer, value?.pseudonymization)
        writer.name("plus_membership")
        nullableStringAdapter.toJson(writer, value?.plusMembership)
        writer.name("search")
        nullableStringAdapter.toJson(writer, value?.search)
        writer.name("web_mobile_api")
        nullableStringAdapter.toJson(writer, value?.mobileApi)
        writer.name("smart_search")
        nullableStringAdapter.toJson(writer, value?.smartSearch)
        writer.name("notification_subscriptions")
        nullableStringAdapter.toJson(writer, value?.notificationSubscriptions)
        writer.name("loyalty")
        nullableStringAdapter.toJson(writer, value?.loyalty)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the text: 21 characters for the prefix with its opening
        // parenthesis, 15 for the class name and 1 for the closing parenthesis.
        return buildString(37) { append("GeneratedJsonAdapter(ApiUrlsResponse)") }
    }
}
