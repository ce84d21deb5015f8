/*
 * Converts ConfigoBaseUrls to and from a JSON object with the keys loungeApi, loungeHttps and
 * zalandoHttps. fromJson reads the keys in any order and clears one bit in a mask for each key it
 * sees. If all three keys were seen, it uses the ordinary constructor; otherwise it uses a
 * synthetic constructor that takes the mask. toJson writes the three keys back in a fixed order.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker

class ConfigoBaseUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigoBaseUrls>() {
    /**
     * selectName returns the index in this list, so the order here must match the when branches
     * below: 0 is loungeApi, 1 is loungeHttps and 2 is zalandoHttps.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loungeApi",
        "loungeHttps",
        "zalandoHttps",
    )

    private val loungeApiAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "loungeApi")
    /**
     * Both loungeHttps and zalandoHttps use this adapter, and its nullable type lets a JSON null
     * through for either key.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loungeHttps")

    @Volatile private var constructorRef: java.lang.reflect.Constructor<ConfigoBaseUrls>? = null

    override fun fromJson(reader: JsonReader): ConfigoBaseUrls {
        var loungeApi: String? = null
        var loungeHttps: String? = null
        var zalandoHttps: String? = null
        // The value -1 has every bit set. Reading a key clears its bit, so a bit that is still set
        // marks a key that was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for loungeApi fails here with unexpectedNull, while a missing
                    // loungeApi only leaves bit 0 set.
                    loungeApi = loungeApiAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loungeApi", "loungeApi", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    loungeHttps = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    zalandoHttps = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> reader.skipName().also { _ -> reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. If only
        // loungeApi and zalandoHttps came, the mask is 0xFFFFFFFA and bit 1 stays set, so the
        // synthetic constructor below is used instead.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ConfigoBaseUrls(
                loungeApi = loungeApi!!,
                loungeHttps = loungeHttps,
                zalandoHttps = zalandoHttps,
            )
        }
        // The constructor is found by reflection once and kept in the volatile field, so later
        // calls on any thread reuse it.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ConfigoBaseUrls::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
            constructorRef = ctor
        }
        return ctor.newInstance(
            loungeApi,
            loungeHttps,
            zalandoHttps,
            mask,
            null as DefaultConstructorMarker?,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigoBaseUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loungeApi")
        loungeApiAdapter.toJson(writer, value_.loungeApi)
        writer.name("loungeHttps")
        stringAdapter.toJson(writer, value_.loungeHttps)
        writer.name("zalandoHttps")
        stringAdapter.toJson(writer, value_.zalandoHttps)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConfigoBaseUrls").append(')')
    }
}
