/*
 * Converts BenefitAvailability to and from a JSON object with keys icon and text, handing each
 * value to an adapter taken from the Moshi instance. Reading tracks the keys it saw in a bit mask.
 * If both appeared it calls the plain constructor, otherwise the cached Kotlin defaults
 * constructor. Writing emits both keys in a fixed order.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BenefitAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitAvailability>() {
    /**
     * Set on the first read that takes the defaults path and reused afterwards; volatile so a
     * value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitAvailability>? = null

    /**
     * Position in this list is the index selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
            emptySet(), "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(BenefitAvailability)"

    override fun fromJson(reader: JsonReader): BenefitAvailability {
        var icon: Image? = null
        var text: String? = null
        // Bits still set mark properties that were absent and take their default values.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableImageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read; a key given as JSON null
        // still counts as present.
        if (mask == -4) {
            return BenefitAvailability(
                    icon = icon,
                    text = text)
        }
        // Some properties are missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<BenefitAvailability> = constructorRef
                ?: BenefitAvailability::class.java.getDeclaredConstructor(Image::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, and each set bit in mask
        // makes that parameter take its default. For example, reading only icon leaves mask at -2,
        // so text stays null.
        return localConstructor.newInstance(icon, text, mask, null)
    }

    /**
     * Null values must be wrapped with nullSafe(); whether a null property is written depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BenefitAvailability?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableImageAdapter.toJson(writer, value.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
