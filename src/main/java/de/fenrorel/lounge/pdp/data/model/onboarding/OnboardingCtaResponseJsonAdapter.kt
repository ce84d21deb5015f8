/*
 * Converts OnboardingCtaResponse to and from JSON while keeping the Kotlin default for label.
 * fromJson records in a bit mask whether label was read. If it was, the primary constructor is
 * called directly. Otherwise a reflective defaults constructor is looked up once, cached in a
 * volatile field and invoked with the mask.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class OnboardingCtaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingCtaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )

    /**
     * The constructor is cached after the first lookup. The field is volatile so other threads see
     * the stored reference; concurrent first calls simply repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OnboardingCtaResponse>? = null

    override fun fromJson(reader: JsonReader): OnboardingCtaResponse {
        var label: String? = null
        // Each cleared bit marks a parameter that was supplied. A value of -1 means every
        // parameter still takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 for label: -1 and -2 gives -2.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means label was present, so the primary constructor can be used with no
        // defaults.
        if (mask0 == -2) {
            return OnboardingCtaResponse(label = label)
        }
        // "label" was absent: use the synthetic defaults constructor so the default value applies
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = OnboardingCtaResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorRef = localConstructor
        }
        // Bit 0 is still set, so the defaults constructor substitutes the declared default for
        // label. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            label,
            mask0, null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingCtaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 prefix characters, plus 21 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OnboardingCtaResponse").append(')')
    }
}
