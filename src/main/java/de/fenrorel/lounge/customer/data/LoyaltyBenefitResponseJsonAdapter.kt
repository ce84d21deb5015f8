/*
 * Converts between a JSON object and LoyaltyBenefitResponse with Moshi, handing each field to a
 * nested adapter that is fetched once when this adapter is built. fromJson walks the keys and
 * records in a bit mask which of the three were present. If all three were seen, it calls the
 * constructor directly; otherwise it reflectively calls the defaults-aware constructor so missing
 * keys take their declared defaults. toJson writes the same three keys in a fixed order.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "NAME_SHADOWING", "UNCHECKED_CAST")
class LoyaltyBenefitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyBenefitResponse>() {
    /**
     * Order matters here: selectName returns the index into this list, and the when branches in
     * fromJson treat 0, 1 and 2 as name, access_level and minimum_order_value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "access_level", "minimum_order_value")

    private val loyaltyBenefitKindAdapter: JsonAdapter<LoyaltyBenefitKind> =
            moshi.adapter(LoyaltyBenefitKind::class.java, emptySet(), "kind")

    private val loyaltyBenefitAccessLevelAdapter:
            JsonAdapter<LoyaltyBenefitAccessLevel> = moshi.adapter(
            LoyaltyBenefitAccessLevel::class
                .java,
            emptySet(),
            "accessLevel"
    )

    /**
     * The boxed Integer type makes a JSON null decode to null rather than fail as a primitive int
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(),
            "minimumOrderValue")

    /**
     * Cached reflective constructor, volatile so a value stored by one thread is visible to
     * others; two threads racing on first use may each look it up and store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyBenefitResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyBenefitResponse)"

    override fun fromJson(reader: JsonReader): LoyaltyBenefitResponse? {
        reader.beginObject()
        var kind: LoyaltyBenefitKind? = null
        var accessLevel: LoyaltyBenefitAccessLevel? = null
        var minimumOrderValue: Int? = null
        // All bits start set, and each key seen clears its bit (1 kind, 2 accessLevel, 4
        // minimumOrderValue), so the bits still set mark parameters left to their defaults.
        var mask0 = -1
                while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kind = loyaltyBenefitKindAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                    if (kind == null) {
                        // An explicit JSON null for this non-null property fails, and the error
                        // names both the property and its JSON key.
                        throw Util.unexpectedNull("kind", "name", reader)
                    }
                }

                1 -> {
                    accessLevel = loyaltyBenefitAccessLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                    if (accessLevel == null) {
                        throw Util.unexpectedNull("accessLevel",
                                "access_level",
                                reader)
                    }
                }

                2 -> {
                    minimumOrderValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all three keys are present are the low three bits cleared, leaving -8. For
        // example, with only name present mask0 is -2, and the reflective path defaults the other
        // two.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoyaltyBenefitResponse(
                kind as LoyaltyBenefitKind,
                accessLevel as LoyaltyBenefitAccessLevel,
                minimumOrderValue
            )}

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<LoyaltyBenefitResponse> = this.constructorRef
                ?: LoyaltyBenefitResponse::class.java.getDeclaredConstructor(
                LoyaltyBenefitKind::class
                    .java,
                LoyaltyBenefitAccessLevel::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The synthetic constructor takes the mask to choose which parameters get defaults,
        // followed by a marker argument passed as null.
        return localConstructor.newInstance(kind, accessLevel, minimumOrderValue, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyBenefitResponse?): Unit {
        // Nulls are rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        loyaltyBenefitKindAdapter.toJson(writer, value.kind)
        writer.name("access_level")
        loyaltyBenefitAccessLevelAdapter.toJson(writer, value.accessLevel)
        writer.name("minimum_order_value")
        nullableIntAdapter.toJson(writer, value.minimumOrderValue)
        writer.endObject()
    }
}
