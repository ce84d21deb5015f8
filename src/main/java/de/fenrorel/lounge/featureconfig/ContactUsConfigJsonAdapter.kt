/*
 * Converts ContactUsConfig to and from a JSON object with three nullable String fields. fromJson
 * follows the same mask scheme as the other config adapters. Unlike those adapters, it accepts
 * explicit JSON nulls, so a key set to null yields the same value as a key that is missing. toJson
 * writes all three names every time.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactUsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ContactUsConfig>() {
    /**
     * The index of each name selects the when branch and the mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hotline", "business_hours", "email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hotline")
    @Volatile
    private var cachedConstructor: Constructor<ContactUsConfig>? = null

    override fun fromJson(reader: JsonReader): ContactUsConfig {
        // These start at null, which is also the declared default, so the two constructor paths
        // agree.
        var hotline : String? = null
        var businessHours : String? = null
        var customerCareEmail : String? = null
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No unexpectedNull check is made here because the property is nullable; the
                    // mask bit is cleared even when the value is null.
                    hotline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    businessHours = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    customerCareEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 through 2 clear, which means all three keys were seen.
        if (mask0 == 0xfffffff8.toInt()) {
            return ContactUsConfig(
                hotline = hotline,
                businessHours = businessHours,
                customerCareEmail = customerCareEmail
            )
        } else {
            var localConstructor: Constructor<ContactUsConfig>? = this.cachedConstructor
            if (localConstructor == null) {
                // The types are the three String properties, followed by the mask int and the
                // marker, in constructor order.
                localConstructor = ContactUsConfig::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // Example: an object with only "hotline" gives mask0 0xfffffffe, so businessHours and
            // customerCareEmail take their default of null.
            return localConstructor!!.newInstance(hotline, businessHours, customerCareEmail, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactUsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are written even when their values are null; how a null value is written
        // depends on stringAdapter and the writer.
        writer.beginObject()
        writer.name("hotline")
        stringAdapter.toJson(writer, value_.hotline)
        writer.name("business_hours")
        stringAdapter.toJson(writer, value_.businessHours)
        writer.name("email")
        stringAdapter.toJson(writer, value_.customerCareEmail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContactUsConfig)"
    }
}
