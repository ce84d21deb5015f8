/*
 * Converts LoyaltyFeatureConfig to and from a JSON object by hand. fromJson matches each key to a
 * local variable and clears one bit of an int mask per key it reads. If every bit is cleared, it
 * calls the primary constructor directly; otherwise it invokes the defaults constructor by
 * reflection and passes the mask, so absent keys take the class defaults. toJson writes all ten
 * keys in a fixed order. The reflective constructor is looked up once and cached in a shared
 * volatile field.
 */
package de.fenrorel.lounge.loyalty.data.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

// GENERATED FILE: DO NOT MODIFY
class LoyaltyFeatureConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyFeatureConfig>() {
    /**
     * The position of each name is the index selectName returns, and it must match both the when
     * branch and the mask bit (index i clears bit 1 shl i). Keys must match exactly, and any other
     * key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loyalty_enabled",
        "loyalty_benefits_free_delivery_enabled",
        "loyalty_membership",
        "loyalty_terms_url",
        "loyalty_onboarding_modal_url",
        "loyalty_opt_in_modal_url",
        "loyalty_opt_in_success_modal_url",
        "supported_benefits_per_membership",
        "loyalty_free_delivery_onboarding_cooldown_period_in_days",
        "loyalty_show_banner",
    )

    /**
     * One Boolean adapter serves all three Boolean properties, and the other adapters are likewise
     * shared by type.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isLoyaltyEnabled")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "loyaltyMembershipUrl")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "supportedBenefitsPerMembership",
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "freeDeliveryOnboardingCooldownPeriodInDays")

    /**
     * Volatile makes a constructor stored by one thread visible to others. Two threads parsing at
     * the same time may both look it up, and each then stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyFeatureConfig>? = null

    override fun fromJson(reader: JsonReader): LoyaltyFeatureConfig {
        // The non-nullable properties start from non-null placeholders, because the reflective
        // call cannot unbox null into a primitive parameter. A placeholder whose mask bit is still
        // set is ignored in favour of the class default.
        var isLoyaltyEnabled: Boolean? = false
        var isLoyaltyBenefitsFreeDeliveryEnabled: Boolean? = false
        var loyaltyMembershipUrl: String? = null
        var loyaltyTermsUrl: String? = null
        var loyaltyOnboardingUrl: String? = null
        var loyaltyOptInModalUrl: String? = null
        var loyaltyOptInSuccessModalUrl: String? = null
        var supportedBenefitsPerMembership: List<String>? = null
        var freeDeliveryOnboardingCooldownPeriodInDays: Int? = 0
        var showBanner: Boolean? = false
        // -1 has all 32 bits set. Bit i stands for the i-th constructor parameter and is cleared
        // once its key has been read.
        var mask = -1

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one and its bit simply
        // stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isLoyaltyEnabled = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable field throws instead of falling
                    // back to the default, so {"loyalty_enabled": null} fails where {} succeeds.
                    if (isLoyaltyEnabled == null) {
                        throw Util.unexpectedNull("isLoyaltyEnabled", "loyalty_enabled", reader)
                    }
                    mask = mask and 0b0001.inv()
                }
                1 -> {
                    isLoyaltyBenefitsFreeDeliveryEnabled = booleanAdapter.fromJson(reader)
                    if (isLoyaltyBenefitsFreeDeliveryEnabled == null) {
                        throw Util.unexpectedNull(
                            "isLoyaltyBenefitsFreeDeliveryEnabled",
                            "loyalty_benefits_free_delivery_enabled",
                            reader,
                        )
                    }
                    mask = mask and 0b0010.inv()
                }
                2 -> {
                    loyaltyMembershipUrl = nullableStringAdapter.fromJson(reader)
                    // For nullable fields, an explicit null is accepted and clears the bit, so
                    // null is passed instead of the default.
                    mask = mask and 0b0100.inv()
                }
                3 -> {
                    loyaltyTermsUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    loyaltyOnboardingUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                5 -> {
                    loyaltyOptInModalUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }
                6 -> {
                    loyaltyOptInSuccessModalUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }
                7 -> {
                    supportedBenefitsPerMembership = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }
                8 -> {
                    freeDeliveryOnboardingCooldownPeriodInDays = intAdapter.fromJson(reader)
                    if (freeDeliveryOnboardingCooldownPeriodInDays == null) {
                        throw Util.unexpectedNull(
                            "freeDeliveryOnboardingCooldownPeriodInDays",
                            "loyalty_free_delivery_onboarding_cooldown_period_in_days",
                            reader,
                        )
                    }
                    // For example, if only this key is present, mask becomes -1 and ~256 = -257.
                    mask = mask and 0b100000000.inv()
                }
                9 -> {
                    // The same null rule as the other non-nullable fields, expressed with an elvis
                    // throw.
                    showBanner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showBanner", "loyalty_show_banner", reader)
                    mask = mask and 0b1000000000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, and leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All ten properties were read, so no defaults are needed
        if (mask == 0xfffffc00.toInt()) {
            // The !! operators cannot fail here: a cleared bit for a non-nullable field means its
            // branch ran and would have thrown on null. The check value 0xfffffc00 is -1024, which
            // is -1 with its low ten bits cleared.
            return LoyaltyFeatureConfig(
                isLoyaltyEnabled = isLoyaltyEnabled!!,
                isLoyaltyBenefitsFreeDeliveryEnabled = isLoyaltyBenefitsFreeDeliveryEnabled!!,
                loyaltyMembershipUrl = loyaltyMembershipUrl,
                loyaltyTermsUrl = loyaltyTermsUrl,
                loyaltyOnboardingUrl = loyaltyOnboardingUrl,
                loyaltyOptInModalUrl = loyaltyOptInModalUrl,
                loyaltyOptInSuccessModalUrl = loyaltyOptInSuccessModalUrl,
                supportedBenefitsPerMembership = supportedBenefitsPerMembership,
                freeDeliveryOnboardingCooldownPeriodInDays = freeDeliveryOnboardingCooldownPeriodInDays!!,
                showBanner = showBanner!!,
            )
        } else {
            // Example: if only loyalty_enabled is present, mask ends at -2 (0xfffffffe). Bits 1 to
            // 9 are still set, so the constructor uses the defaults for those nine parameters,
            // e.g. 7 for the cooldown. The lookup targets Kotlin's synthetic defaults constructor:
            // the ten parameters, then the Int mask, then the marker.
            val constructor = constructorRef ?: LoyaltyFeatureConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The order must match the parameter types in the lookup above: ten property values,
            // then the mask as the eleventh argument, then null for the marker parameter.
            val args: Array<Any?> = arrayOf(
                isLoyaltyEnabled,
                isLoyaltyBenefitsFreeDeliveryEnabled,
                loyaltyMembershipUrl,
                loyaltyTermsUrl,
                loyaltyOnboardingUrl,
                loyaltyOptInModalUrl,
                loyaltyOptInSuccessModalUrl,
                supportedBenefitsPerMembership,
                freeDeliveryOnboardingCooldownPeriodInDays,
                showBanner,
                mask,
                null,
            )
            // Any exception thrown inside the constructor reaches the caller wrapped in an
            // InvocationTargetException.
            return constructor.newInstance(*args)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyFeatureConfig?) {
        // Null is rejected here and not written as JSON null, so nullable values need the adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those still equal to their defaults. For null URLs or
        // lists, whether the key appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("loyalty_enabled")
        booleanAdapter.toJson(writer, value_.isLoyaltyEnabled)
        writer.name("loyalty_benefits_free_delivery_enabled")
        booleanAdapter.toJson(writer, value_.isLoyaltyBenefitsFreeDeliveryEnabled)
        writer.name("loyalty_membership")
        nullableStringAdapter.toJson(writer, value_.loyaltyMembershipUrl)
        writer.name("loyalty_terms_url")
        nullableStringAdapter.toJson(writer, value_.loyaltyTermsUrl)
        writer.name("loyalty_onboarding_modal_url")
        nullableStringAdapter.toJson(writer, value_.loyaltyOnboardingUrl)
        writer.name("loyalty_opt_in_modal_url")
        nullableStringAdapter.toJson(writer, value_.loyaltyOptInModalUrl)
        writer.name("loyalty_opt_in_success_modal_url")
        nullableStringAdapter.toJson(writer, value_.loyaltyOptInSuccessModalUrl)
        writer.name("supported_benefits_per_membership")
        nullableListOfStringAdapter.toJson(writer, value_.supportedBenefitsPerMembership)
        writer.name("loyalty_free_delivery_onboarding_cooldown_period_in_days")
        intAdapter.toJson(writer, value_.freeDeliveryOnboardingCooldownPeriodInDays)
        writer.name("loyalty_show_banner")
        booleanAdapter.toJson(writer, value_.showBanner)
        writer.endObject()
    }

    /**
     * 42 is exactly the length of the text built here, so the builder never has to grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoyaltyFeatureConfig").append(')')
    }
}
