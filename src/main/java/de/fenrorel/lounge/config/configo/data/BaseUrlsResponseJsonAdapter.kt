/*
 * Converts BaseUrlsResponse to and from JSON with Moshi. It reads known keys into locals and marks
 * each seen key by clearing a bit. The mask then decides between the primary constructor and the
 * reflective default constructor, which is cached after its first lookup. toJson writes the three
 * keys in a fixed order and refuses null.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

internal class BaseUrlsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseUrlsResponse>() {

    /**
     * Indices 0 to 2 match the when branches in fromJson, so adding or reordering names means
     * changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lounge_api",
        "zalando_lounge",
        "zalando",
    )

    /**
     * A single nullable String adapter reads and writes all three URL keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "loungeApi",
    )

    @Volatile
    private var constructorRef: Constructor<BaseUrlsResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(BaseUrlsResponse)")
    }

    override fun fromJson(reader: JsonReader): BaseUrlsResponse {
        reader.beginObject()
        var loungeApi: String? = null
        var loungeBaseUrl: String? = null
        var zalandoBaseUrl: String? = null
        // Each bit still set marks a property that was absent in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loungeApi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    loungeBaseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    zalandoBaseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Three seen keys clear bits 0 to 2 of -1, giving -8; with the third key absent the mask
        // is -4, and the code falls through to the reflective call.
        if (mask0 == -8) {
            return BaseUrlsResponse(loungeApi, loungeBaseUrl, zalandoBaseUrl)
        }
        // Missing properties are filled in by the synthetic constructor with default values.
        val localConstructor: Constructor<BaseUrlsResponse> = this.constructorRef
            ?: BaseUrlsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Every property defaults to null, so the set bits in mask0 only make the constructor
        // supply null for the absent keys; the last null is the marker argument.
        return localConstructor.newInstance(loungeApi, loungeBaseUrl, zalandoBaseUrl, mask0, null)
    }

    /**
     * Throws for a null value; otherwise writes all three keys under the JSON names listed in
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: BaseUrlsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lounge_api")
        nullableStringAdapter.toJson(writer, value_.loungeApi)
        writer.name("zalando_lounge")
        nullableStringAdapter.toJson(writer, value_.loungeBaseUrl)
        writer.name("zalando")
        nullableStringAdapter.toJson(writer, value_.zalandoBaseUrl)
        writer.endObject()
    }
}
