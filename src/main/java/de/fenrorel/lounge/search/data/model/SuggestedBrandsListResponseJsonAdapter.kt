/*
 * Converts SuggestedBrandsListResponse to and from a JSON object with the single key "brands". A
 * JSON null for brands fails. An absent key yields the data class default through a reflected
 * defaults constructor, which is cached in constructorRef.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json3.SkipBadElementsImpl
import java.lang.reflect.Constructor

/**
 * ResponseJsonAdapter for [SuggestedBrandsListResponse].
 */
class SuggestedBrandsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedBrandsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brands")

    /**
     * The SkipBadElementsImpl(4) qualifier makes Moshi supply the adapter registered for that
     * qualified list type; this lookup throws if none exists.
     */
    private val listOfSuggestedBrandResponseAtSkipBadElementsAdapter: JsonAdapter<List<SuggestedBrandResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuggestedBrandResponse::class.java),
            setOf(SkipBadElementsImpl(4)), "brands",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SuggestedBrandsListResponse)"

    override fun fromJson(reader: JsonReader): SuggestedBrandsListResponse? {
        var mask0 = -1
        var brands: List<SuggestedBrandResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brands = listOfSuggestedBrandResponseAtSkipBadElementsAdapter.fromJson(reader)
                    if (brands == null) {
                        throw Util.unexpectedNull("brands", "brands", reader)
                    }
                    // Bit 0 matches the brands parameter, and clearing it marks the value as
                    // supplied.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning brands was read and is non-null. Otherwise mask0
        // stays -1, so bit 0 is still set and the constructor substitutes emptyList() for the null
        // brands passed below.
        return if (mask0 == -2) {
            SuggestedBrandsListResponse(brands as List<SuggestedBrandResponse>)
        } else {
            // The defaults constructor takes the List, an Int mask and the marker. It is looked up
            // on first use and reused afterwards.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SuggestedBrandsListResponse> =
                this.constructorRef ?: SuggestedBrandsListResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                brands,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value_ throws; callers that need null handling must wrap this adapter with nullSafe,
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: SuggestedBrandsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brands")
        listOfSuggestedBrandResponseAtSkipBadElementsAdapter.toJson(writer, value_.brands)
        writer.endObject()
    }

    /**
     * Marked volatile so a cached constructor is visible across threads. A race on first use only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SuggestedBrandsListResponse>? = null
}
