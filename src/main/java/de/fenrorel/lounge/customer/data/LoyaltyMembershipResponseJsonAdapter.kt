/*
 * Reads and writes LoyaltyMembershipResponse JSON through three nested adapters obtained from
 * Moshi when this adapter is built. fromJson passes each known key to its adapter, skips unknown
 * keys, and tracks the keys it has seen in a bit mask. When every key was seen it calls the
 * constructor directly; otherwise it reflectively calls the defaults constructor with the mask.
 * toJson writes status, tier and benefits in that order.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.json.SkipBadElements
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "NAME_SHADOWING", "UNCHECKED_CAST")
class LoyaltyMembershipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyMembershipResponse>() {
    /**
     * Indexes 0 to 2 from selectName map to status, tier and benefits in the when below, so both
     * must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "tier", "benefits")

    private val nullableLoyaltyMembershipStatusResponseAdapter:
            JsonAdapter<LoyaltyMembershipStatusResponse?> = moshi.adapter(
            LoyaltyMembershipStatusResponse::class
                .java,
            emptySet(),
            "status"
    )

    private val nullableLoyaltyMembershipTierResponseAdapter:
            JsonAdapter<LoyaltyMembershipTierResponse?> = moshi.adapter(
            LoyaltyMembershipTierResponse::class
                .java,
            emptySet(),
            "tier"
    )

    /**
     * This adapter is requested with the SkipBadElements qualifier, so Moshi must have an adapter
     * registered for that annotation on List<LoyaltyBenefitResponse>. The lookup runs in this
     * constructor, so a missing registration fails here rather than during parsing.
     */
    private val nullableListOfLoyaltyBenefitResponseAtSkipBadElementsAdapter:
            JsonAdapter<List<LoyaltyBenefitResponse>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java,
            LoyaltyBenefitResponse::class
                .java
    ),
            setOf(SkipBadElements()),
            "benefits")

    /**
     * Filled by fromJson the first time a key is missing, and volatile so other threads see the
     * cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyMembershipResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyMembershipResponse)"

    override fun fromJson(reader: JsonReader): LoyaltyMembershipResponse? {
        reader.beginObject()
        var status: LoyaltyMembershipStatusResponse? = null
        var tier: LoyaltyMembershipTierResponse? = null
        var benefits: List<LoyaltyBenefitResponse>? = null
        // Bits 1, 2 and 4 are cleared when status, tier and benefits are seen, even when the value
        // read is JSON null.
        var mask0 = -1
                while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check: an explicit null is kept, matching the nullable
                    // property.
                    status = nullableLoyaltyMembershipStatusResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    tier = nullableLoyaltyMembershipTierResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    benefits =
                            nullableListOfLoyaltyBenefitResponseAtSkipBadElementsAdapter.fromJson(
                            reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value of an unknown key is skipped, nested content included, so
                    // extra keys do not derail the reader.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -8 only when all three keys were read. Because every default is null, both
        // paths give the same values; for example, tier alone leaves mask0 at -3, and status and
        // benefits become null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoyaltyMembershipResponse(
                status,
                tier,
                benefits
            )}

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<LoyaltyMembershipResponse> = this.constructorRef
                ?: LoyaltyMembershipResponse::class.java.getDeclaredConstructor(
                LoyaltyMembershipStatusResponse::class
                    .java,
                LoyaltyMembershipTierResponse::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask fills the int parameter and the trailing marker argument is passed as null.
        return localConstructor.newInstance(status, tier, benefits, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyMembershipResponse?): Unit {
        // Null values are rejected; wrap with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableLoyaltyMembershipStatusResponseAdapter.toJson(writer, value.status)
        writer.name("tier")
        nullableLoyaltyMembershipTierResponseAdapter.toJson(writer, value.tier)
        writer.name("benefits")
        nullableListOfLoyaltyBenefitResponseAtSkipBadElementsAdapter.toJson(writer, value.benefits)
        writer.endObject()
    }
}
