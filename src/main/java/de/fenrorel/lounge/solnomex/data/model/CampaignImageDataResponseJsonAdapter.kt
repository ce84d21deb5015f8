/*
 * Converts CampaignImageDataResponse to and from a JSON object using Moshi's streaming reader and
 * writer. Nested values go to child adapters taken from the Moshi instance at construction: one
 * for the banner object, one for the campaign list, and one String adapter shared by mobile,
 * upcoming and logo. Reading matches keys by their position in the options table and leaves any
 * absent key as null. Writing emits all five keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CampaignImageDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignImageDataResponse>() {
    /**
     * The index order here must match the when branches in fromJson, so banner is 0 and logo is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner", "campaigns", "mobile", "upcoming", "logo")

    private val nullableBannerImagesResponseAdapter: JsonAdapter<BannerImagesResponse?> = moshi
        .adapter(BannerImagesResponse::class.java, emptySet(), "banner")

    /**
     * Built with an explicit parameterized type, so Moshi resolves an adapter whose elements are
     * CampaignImageResponse.
     */
    private val nullableListOfCampaignImageResponseAdapter: JsonAdapter<List<CampaignImageResponse>?> = moshi
        .adapter(
            Types.newParameterizedType(List::class.java, CampaignImageResponse::class.java),
            emptySet(), "campaigns"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mobile")

    override fun fromJson(reader: JsonReader): CampaignImageDataResponse {
        reader.beginObject()
        var banner: BannerImagesResponse? = null
        var campaigns: List<CampaignImageResponse>? = null
        var mobile: String? = null
        var upcoming: String? = null
        var logo: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> banner = nullableBannerImagesResponseAdapter.fromJson(reader)
                1 -> campaigns = nullableListOfCampaignImageResponseAdapter.fromJson(reader)
                2 -> mobile = nullableStringAdapter.fromJson(reader)
                3 -> upcoming = nullableStringAdapter.fromJson(reader)
                4 -> logo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their whole value, nested or not, so
                    // extra fields do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampaignImageDataResponse(
            banner = banner,
            campaigns = campaigns,
            mobile = mobile,
            upcoming = upcoming,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignImageDataResponse?) {
        if (value == null) {
            // Null is refused here; callers that need null support wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        nullableBannerImagesResponseAdapter.toJson(writer, value.banner)
        writer.name("campaigns")
        nullableListOfCampaignImageResponseAdapter.toJson(writer, value.campaigns)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("upcoming")
        nullableStringAdapter.toJson(writer, value.upcoming)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length: 21 characters for the prefix, 25 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CampaignImageDataResponse").append(')')
    }
}
