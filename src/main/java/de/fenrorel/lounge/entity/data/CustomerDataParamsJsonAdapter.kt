/*
 * Moshi adapter that reads and writes CustomerDataParams under the JSON names customerNumber and
 * is_fb_transitioned. While reading, a bit mask records which of the two fields appeared. When
 * both appeared, the object is built through the primary constructor; otherwise it goes through
 * the synthetic defaults constructor, which is looked up once and then cached.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerDataParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CustomerDataParams>() {
    /**
     * The option order fixes the selectName results: 0 for customerNumber and 1 for
     * is_fb_transitioned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber",
            "is_fb_transitioned")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "customerNumber")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFbUserTransitioned")

    @Volatile
    private var constructorRef: Constructor<CustomerDataParams>? = null

    override fun fromJson(reader: JsonReader): CustomerDataParams {
        var customerNumber: String? = null
        var isFbUserTransitioned: Boolean? = null
        // All bits start set, and bit 0 or bit 1 is cleared once its field is read, even when the
        // JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, and a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isFbUserTransitioned = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. Example: if only customerNumber is present the
        // mask is -2, so bit 1 stays set and the defaults constructor substitutes the default for
        // isFbUserTransitioned.
        if (mask0 == -4) {
            return CustomerDataParams(
                    customerNumber = customerNumber,
                    isFbUserTransitioned = isFbUserTransitioned
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CustomerDataParams> = this.constructorRef
                    ?: CustomerDataParams::class.java
                            .getDeclaredConstructor(
                                    String::class.java, Boolean::class.javaObjectType,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also {
                                this.constructorRef = it
                            }
            // The trailing null fills the marker parameter that the defaults constructor signature
            // requires.
            return localConstructor.newInstance(customerNumber, isFbUserTransitioned, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomerDataParams?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value.customerNumber)
        writer.name("is_fb_transitioned")
        nullableBooleanAdapter.toJson(writer, value.isFbUserTransitioned)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerDataParams)"
}
