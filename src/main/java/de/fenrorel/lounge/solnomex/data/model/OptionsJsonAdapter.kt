/*
 * Reads and writes Options as a JSON object with the keys shortenDelivery, appendBrandname and
 * deliveryPromiseType. Each value is handed to Moshi's nullable Boolean or String adapter. While
 * reading, a bit mask records which keys appeared. If all three appeared, the primary constructor
 * is called; otherwise the synthetic defaults constructor is called by reflection with the mask,
 * so absent properties take their declared defaults. That constructor is looked up once and
 * cached, and writing always emits all three keys.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Options>() {
    /**
     * The index order must match the when branches in fromJson: 0 is shortenDelivery, 1 is
     * appendBrandname and 2 is deliveryPromiseType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortenDelivery", "appendBrandname",
            "deliveryPromiseType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isShortenDelivery")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deliveryPromiseType")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; a race costs only a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Options>? = null

    override public fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Options").append(')') }

    override public fun fromJson(reader: JsonReader): Options {
        var shortenDelivery: Boolean? = null
        var appendBrandname: Boolean? = null
        var deliveryPromiseType: String? = null
        // A set bit means that parameter still needs its default; bits 0 to 2 are cleared as their
        // keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unknown key, and its name and value are skipped so extra fields do not
            // break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shortenDelivery = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    appendBrandname = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    deliveryPromiseType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, which happens only when all three keys were
        // present.
        return if (mask0 == -8) {
            Options(
                    isShortenDelivery = shortenDelivery,
                    appendBrandName = appendBrandname,
                    deliveryPromiseType = deliveryPromiseType
                )
        } else {
            // Example: when only shortenDelivery is present, mask0 is -2, so bits 1 and 2 stay set
            // and appendBrandName and deliveryPromiseType take their defaults.
            val localConstructor: Constructor<Options> = this.constructorRef ?:
                    Options::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(
                shortenDelivery,
                appendBrandname,
                deliveryPromiseType,
                mask0,
                null
            )
        }
    }

    /**
     * A null Options throws here instead of being written as JSON null.
     */
    override public fun toJson(writer: JsonWriter, value_: Options?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortenDelivery")
        nullableBooleanAdapter.toJson(writer, value_.isShortenDelivery)
        writer.name("appendBrandname")
        nullableBooleanAdapter.toJson(writer, value_.appendBrandName)
        writer.name("deliveryPromiseType")
        nullableStringAdapter.toJson(writer, value_.deliveryPromiseType)
        writer.endObject()
    }
}
