/*
 * Reads and writes OnboardingSelectionInfoResponse as a JSON object with four required keys, using
 * one String adapter for the three texts and a Moshi-supplied adapter for cta. fromJson accepts
 * the keys in any order and collects each value into a nullable local. Once the object ends, it
 * checks that all four were seen before constructing. No field has a default, so unlike the
 * options adapter this one needs no mask and no reflected constructor.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingSelectionInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnboardingSelectionInfoResponse>() {
    /**
     * selectName returns indices in this order, and the when branches in fromJson follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "brand_text",
            "size_text",
            "cta",
        )

    /**
     * This one adapter serves title, brand_text and size_text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val onboardingCtaResponseAdapter: JsonAdapter<OnboardingCtaResponse> =
        moshi.adapter(
            OnboardingCtaResponse::class.java,
            emptySet(),
            "cta",
        )

    override fun fromJson(reader: JsonReader): OnboardingSelectionInfoResponse = with(reader) {
        beginObject()
        var title: String? = null
        var brandText: String? = null
        var sizeText: String? = null
        var cta: OnboardingCtaResponse? = null

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    skipName()
                    skipValue()
                }

                // An explicit null throws unexpectedNull, naming both the Kotlin property and the
                // JSON key; a repeated key keeps the last value.
                0 -> title = stringAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("title", "title", this@with)

                1 -> brandText = stringAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("brandText", "brand_text", this@with)

                2 -> sizeText = stringAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("sizeText", "size_text", this@with)

                3 -> cta = onboardingCtaResponseAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("cta", "cta", this@with)
            }
        }
        endObject()

        // Absent keys throw missingProperty, checked in declaration order, so if several are
        // missing the first in that order is the one reported.
        OnboardingSelectionInfoResponse(
            title = title ?: throw Util.missingProperty("title", "title", this@with),
            brandText = brandText ?: throw Util.missingProperty("brandText", "brand_text", this@with),
            sizeText = sizeText ?: throw Util.missingProperty("sizeText", "size_text", this@with),
            cta = cta ?: throw Util.missingProperty("cta", "cta", this@with),
        )
    }

    /**
     * Null input throws, and all four keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: OnboardingSelectionInfoResponse?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("title")
        stringAdapter.toJson(this@with, value_.title)
        name("brand_text")
        stringAdapter.toJson(this@with, value_.brandText)
        name("size_text")
        stringAdapter.toJson(this@with, value_.sizeText)
        name("cta")
        onboardingCtaResponseAdapter.toJson(this@with, value_.cta)
        endObject()
    }

    override fun toString(): String =
        buildString(53) {
            // Capacity 53 matches the result length: 21 for the prefix, 31 for the name and 1 for
            // the parenthesis.
            append("GeneratedJsonAdapter(")
            append("OnboardingSelectionInfoResponse")
            append(')')
        }
}
