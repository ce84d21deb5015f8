/*
 * Converts Benefit to and from JSON using eight snake_case keys. One string adapter serves both
 * title and description, and one image adapter serves both images. fromJson collects values into
 * nullable locals and fails on a missing or null required value. It records optional keys in a bit
 * mask that picks between the plain constructor and the cached reflective defaults constructor.
 * toJson writes keys in declaration order.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BenefitJsonAdapter(moshi: Moshi) : JsonAdapter<Benefit>() {
    /**
     * Filled on the first read that takes the defaults path and reused by later reads; volatile so
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Benefit>? = null

    /**
     * Position in this list is the selectName result matched by the when branches below, so
     * reordering one means changing the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle",
            "description",
            "availability",
            "highlighted",
            "primary_image",
            "secondary_image",
            "benefit_colors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    private val nullableBenefitAvailabilityAdapter: JsonAdapter<BenefitAvailability?> =
            moshi.adapter(BenefitAvailability::class.java, emptySet(), "availability")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "highlighted")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
            emptySet(), "primaryImage")

    private val nullableColorsAdapter: JsonAdapter<Colors?> = moshi.adapter(Colors::class.java,
            emptySet(), "benefitColors")

    override fun toString(): String = "GeneratedJsonAdapter(Benefit)"

    /**
     * Unknown keys are skipped. A repeated key overwrites the earlier value, since each branch
     * just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Benefit {
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var availability: BenefitAvailability? = null
        // Boxed so that null can mean the key never appeared, which a primitive Boolean could not
        // express.
        var highlighted: Boolean? = null
        var primaryImage: Image? = null
        var secondaryImage: Image? = null
        var benefitColors: Colors? = null
        // Bits still set mark properties that were absent and take their default values.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys throw as soon as their value is JSON null and clear no mask bit;
                // their absence is only detected after the loop.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                3 -> {
                    // The nested object is parsed by its own adapter; a JSON null yields null and
                    // still clears bit 3.
                    availability = nullableBenefitAvailabilityAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> highlighted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "highlighted", "highlighted", reader)
                5 -> {
                    primaryImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    secondaryImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    benefitColors = nullableColorsAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional bits 1, 3, 5, 6 and 7 sum to 234, so -235 means every optional key was read.
        // Required bits 0, 2 and 4 are never cleared here and stay set.
        if (mask == -235) {
            // Any required property still absent at this point raises missingProperty instead of
            // building the object.
            return Benefit(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle = subtitle,
                    description = description ?: throw Util.missingProperty("description",
                            "description", reader),
                    availability = availability,
                    highlighted = highlighted ?: throw Util.missingProperty("highlighted", "highlighted",
                            reader),
                    primaryImage = primaryImage,
                    secondaryImage = secondaryImage,
                    benefitColors = benefitColors)
        }
        // Some properties are missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<Benefit> = constructorRef
                ?: Benefit::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, BenefitAvailability::class.java,
                        Boolean::class.javaPrimitiveType, Image::class.java, Image::class.java,
                        Colors::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For example, a body with only title, description, highlighted and subtitle leaves mask
        // at -3. This path then runs, and availability, both images and benefitColors take their
        // null defaults. The parameter types looked up above must follow Benefit's constructor
        // order plus the int mask and marker, or the lookup fails with NoSuchMethodException.
        return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                description ?: throw Util.missingProperty("description", "description", reader),
                availability,
                highlighted ?: throw Util.missingProperty("highlighted", "highlighted", reader),
                primaryImage,
                secondaryImage,
                benefitColors,
                mask,
                null)
    }

    /**
     * Keys are written in declaration order, using the JSON names rather than the Kotlin property
     * names.
     */
    override fun toJson(writer: JsonWriter, value: Benefit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("availability")
        nullableBenefitAvailabilityAdapter.toJson(writer, value.availability)
        writer.name("highlighted")
        booleanAdapter.toJson(writer, value.highlighted)
        writer.name("primary_image")
        nullableImageAdapter.toJson(writer, value.primaryImage)
        writer.name("secondary_image")
        nullableImageAdapter.toJson(writer, value.secondaryImage)
        writer.name("benefit_colors")
        nullableColorsAdapter.toJson(writer, value.benefitColors)
        writer.endObject()
    }
}
