/*
 * Reads and writes OnboardingOptionsResponse as a JSON object with seven snake_case keys, handing
 * each value to a Moshi adapter built once in the constructor. fromJson walks the object once. It
 * matches keys by index against options, keeps each value in a local, and clears one bit of mask
 * for each optional key it meets. At the end it builds the result directly if all four optional
 * keys were present; otherwise it uses a reflected constructor, cached in constructorRef, that
 * fills the missing ones from their declared defaults. toJson writes all seven keys in a fixed
 * order.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import app.json3.SkipBadElementsImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnboardingOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnboardingOptionsResponse>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson are numbered to this order, so inserting a key means renumbering the branches and
     * their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "brands",
            "followed_brands",
            "popular_brands",
            "sizes",
            "size_groups",
            "size_regions",
            "selection_info",
        )

    /**
     * Shared by brands and sizes, which are both required. It is requested with the
     * SkipBadElementsImpl qualifier, so Moshi supplies whatever adapter is registered for that
     * qualifier. The last argument names the field in Moshi's error messages.
     */
    private val listOfOnboardingItemResponseAtSkipBadElementsAdapter: JsonAdapter<List<OnboardingItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnboardingItemResponse::class.java),
            setOf(SkipBadElementsImpl(6)),
            "brands",
        )

    /**
     * Shared by followed_brands, popular_brands and size_regions, each of which may be null or
     * absent.
     */
    private val nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter: JsonAdapter<List<OnboardingItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnboardingItemResponse::class.java),
            setOf(SkipBadElementsImpl(6)),
            "followedBrands",
        )

    /**
     * Used only for the required size_groups and requested without any qualifier.
     */
    private val listOfOnboardingSizeGroupsResponseAdapter: JsonAdapter<List<OnboardingSizeGroupsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnboardingSizeGroupsResponse::class.java),
            emptySet(),
            "sizeGroups",
        )

    /**
     * Used for selection_info, which may be null or absent.
     */
    private val nullableOnboardingSelectionInfoResponseAdapter: JsonAdapter<OnboardingSelectionInfoResponse?> =
        moshi.adapter(
            OnboardingSelectionInfoResponse::class.java,
            emptySet(),
            "selectionInfo",
        )

    @Volatile
    private var constructorRef: Constructor<OnboardingOptionsResponse>? = null

    override fun fromJson(reader: JsonReader): OnboardingOptionsResponse = with(reader) {
        beginObject()
        // All 32 bits start set. Each optional key that is read clears its own bit
        // (followed_brands 2, popular_brands 4, size_regions 0x20, selection_info 0x40), and any
        // bit still set at the end means that parameter takes its default.
        var mask = -1
        var brands: List<OnboardingItemResponse>? = null
        var followedBrands: List<OnboardingItemResponse>? = null
        var popularBrands: List<OnboardingItemResponse>? = null
        var sizes: List<OnboardingItemResponse>? = null
        var sizeGroups: List<OnboardingSizeGroupsResponse>? = null
        var sizeRegions: List<OnboardingItemResponse>? = null
        var selectionInfo: OnboardingSelectionInfoResponse? = null

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options, so both the name and its value are
                    // skipped and unknown keys are ignored.
                    skipName()
                    skipValue()
                }

                // A required key with an explicit null fails at once with unexpectedNull, and a
                // repeated key overwrites the earlier value.
                0 -> brands = listOfOnboardingItemResponseAtSkipBadElementsAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("brands", "brands", this@with)

                1 -> {
                    // An explicit null still clears the bit, so the null is kept rather than
                    // replaced by the default.
                    followedBrands = nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter.fromJson(this@with)
                    mask = mask and 2.inv()
                }

                2 -> {
                    popularBrands = nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter.fromJson(this@with)
                    mask = mask and 4.inv()
                }

                3 -> sizes = listOfOnboardingItemResponseAtSkipBadElementsAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("sizes", "sizes", this@with)

                4 -> sizeGroups = listOfOnboardingSizeGroupsResponseAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("sizeGroups", "size_groups", this@with)

                5 -> {
                    sizeRegions = nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter.fromJson(this@with)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    selectionInfo = nullableOnboardingSelectionInfoResponseAdapter.fromJson(this@with)
                    mask = mask and 0x40.inv()
                }
            }
        }
        endObject()

        // All optional properties were read, so no defaults are needed
        return if (mask == 0xFFFFFF99.toInt()) {
            // 0xFFFFFF99 is -1 with bits 2, 4, 0x20 and 0x40 cleared, which happens only when all
            // four optional keys appeared. A required key absent from the JSON throws
            // missingProperty here.
            OnboardingOptionsResponse(
                brands = brands ?: throw Util.missingProperty("brands", "brands", this@with),
                followedBrands = followedBrands,
                popularBrands = popularBrands,
                sizes = sizes ?: throw Util.missingProperty("sizes", "sizes", this@with),
                sizeGroups = sizeGroups ?: throw Util.missingProperty("sizeGroups", "size_groups", this@with),
                sizeRegions = sizeRegions,
                selectionInfo = selectionInfo,
            )
        } else {
            // For example, JSON without popular_brands leaves mask at 0xFFFFFF9D with bit 4 still
            // set, so this path runs. The constructor takes the seven values, the mask and a
            // marker argument, and applies the declared default for each parameter whose bit is
            // set instead of the null passed in.
            val localConstructor = constructorRef ?: OnboardingOptionsResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                OnboardingSelectionInfoResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Required keys still throw missingProperty when absent, and the final null fills the
            // marker parameter.
            localConstructor.newInstance(
                brands ?: throw Util.missingProperty("brands", "brands", this@with),
                followedBrands,
                popularBrands,
                sizes ?: throw Util.missingProperty("sizes", "sizes", this@with),
                sizeGroups ?: throw Util.missingProperty("sizeGroups", "size_groups", this@with),
                sizeRegions,
                selectionInfo,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingOptionsResponse?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in options order and passes optional values to their adapters even when
        // they are null.
        beginObject()
        name("brands")
        listOfOnboardingItemResponseAtSkipBadElementsAdapter.toJson(this@with, value_.brands)
        name("followed_brands")
        nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter.toJson(this@with, value_.followedBrands)
        name("popular_brands")
        nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter.toJson(this@with, value_.popularBrands)
        name("sizes")
        listOfOnboardingItemResponseAtSkipBadElementsAdapter.toJson(this@with, value_.sizes)
        name("size_groups")
        listOfOnboardingSizeGroupsResponseAdapter.toJson(this@with, value_.sizeGroups)
        name("size_regions")
        nullableListOfOnboardingItemResponseAtSkipBadElementsAdapter.toJson(this@with, value_.sizeRegions)
        name("selection_info")
        nullableOnboardingSelectionInfoResponseAdapter.toJson(this@with, value_.selectionInfo)
        endObject()
    }

    /**
     * Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("OnboardingOptionsResponse")
            append(')')
        }
}
