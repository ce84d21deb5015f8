/*
 * Converts an EducationPagesResponse to and from a JSON object of eight keys, handing images, the
 * Cta and the Benefit list to adapters taken from the same Moshi. fromJson reads keys in any order
 * and skips unknown ones. Each of the three image keys clears a bit in mask0 when seen, and the
 * five required keys throw if null or absent. If all image keys were seen, the primary constructor
 * is called; otherwise a cached reflective constructor receives the mask so the unseen images take
 * their defaults. toJson writes the keys in declaration order.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EducationPagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EducationPagesResponse>() {

    /**
     * The index of each name is its branch number in fromJson's when, so reordering this list
     * requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logo_light_theme", "logo_dark_theme",

        "title", "description", "image", "cta", "benefits", "footer")

    /**
     * One nullable adapter serves all three image fields, so a JSON null yields a null Image
     * rather than an error.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(

        Image::class.java, emptySet(), "lightThemeLogo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(

        String::class.java, emptySet(), "title")

    private val ctaAdapter: JsonAdapter<Cta> = moshi.adapter(

        Cta::class.java, emptySet(), "cta")

    /**
     * The element type Benefit has to be passed through Types.newParameterizedType because
     * List::class.java alone carries no type argument.
     */
    private val listOfBenefitAdapter: JsonAdapter<List<Benefit>> = moshi.adapter(

        Types.newParameterizedType(List::class.java, Benefit::class.java), emptySet(), "benefits")

    @Volatile
    private var constructorRef: Constructor<EducationPagesResponse>? = null

    override fun fromJson(reader: JsonReader): EducationPagesResponse {
        reader.beginObject()
        // Bits 0, 1 and 4 are cleared once the matching defaulted property has been read.
        var mask0 = -1
        var lightThemeLogo: Image? = null
        var darkThemeLogo: Image? = null
        var title: String? = null
        var description: String? = null
        var image: Image? = null
        var cta: Cta? = null
        var benefits: List<Benefit>? = null
        var footer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lightThemeLogo = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    darkThemeLogo = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // Present-but-null fails here as unexpectedNull, while a key never seen fails
                // after the loop as missingProperty.
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?:

                    throw Util.unexpectedNull("description", "description", reader)

                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    // 0x10 is bit 4 because the bits follow constructor parameter position and
                    // image is the fifth parameter; bits 2 and 3 belong to title and description
                    // and are never cleared.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> cta = ctaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
                6 -> benefits = listOfBenefitAdapter.fromJson(reader) ?:

                    throw Util.unexpectedNull("benefits", "benefits", reader)

                7 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 4 cleared is -1 - 1 - 2 - 16 = -20, so this path runs only when
        // all three image keys appeared. With only "image" missing, mask0 is -4 and execution
        // falls through.
        if (mask0 == -20) {
            return EducationPagesResponse(lightThemeLogo, darkThemeLogo, title ?:

                throw Util.missingProperty("title", "title", reader), description ?:

                throw Util.missingProperty("description", "description", reader), image, cta ?: throw

                    Util.missingProperty("cta", "cta", reader), benefits ?: throw Util.missingProperty("benefits", "benefits",

                reader), footer ?: throw Util.missingProperty("footer", "footer", reader))
        }
        // A defaulted property was absent: use the synthetic constructor so it takes its default value.
        val localConstructor: Constructor<EducationPagesResponse> = this.constructorRef
            ?: EducationPagesResponse::class.java.getDeclaredConstructor(Image::class.java, Image::class.java,
                String::class.java, String::class.java, Image::class.java, Cta::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults, and the
        // trailing null fills the marker parameter. Required fields are still checked here, so a
        // missing title throws on either path.
        return localConstructor.newInstance(lightThemeLogo, darkThemeLogo, title ?:

            throw Util.missingProperty("title", "title", reader), description ?:

            throw Util.missingProperty("description", "description", reader), image, cta ?: throw

                Util.missingProperty("cta", "cta", reader), benefits ?: throw Util.missingProperty("benefits", "benefits",

            reader), footer ?: throw Util.missingProperty("footer", "footer", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: EducationPagesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, but whether a null image is written as JSON null or dropped depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("logo_light_theme")
        nullableImageAdapter.toJson(writer, value.lightThemeLogo)
        writer.name("logo_dark_theme")
        nullableImageAdapter.toJson(writer, value.darkThemeLogo)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)
        writer.name("benefits")
        listOfBenefitAdapter.toJson(writer, value.benefits)
        writer.name("footer")
        stringAdapter.toJson(writer, value.footer)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EducationPagesResponse").append(')')
    }
}
