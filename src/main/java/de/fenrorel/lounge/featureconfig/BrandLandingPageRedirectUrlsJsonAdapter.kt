/*
 * Converts a BrandLandingPageRedirectUrls to and from a JSON object with the keys brand_code and
 * url. Reading accepts the keys in any order and skips unknown keys. Both fields share one string
 * adapter. Reading fails if either key is missing or null, and writing fails on a null value.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandLandingPageRedirectUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandLandingPageRedirectUrls>() {
    /**
     * Indexes 0 and 1 select the when branches in fromJson, so this key order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_code", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "brandCode"
    )

    override fun fromJson(reader: JsonReader): BrandLandingPageRedirectUrls {
        var brandCode: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws here instead of leaving the field unset, so a null key and a
                // missing key raise different errors.
                0 -> brandCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brandCode", "brand_code", reader
                )

                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
            }
        }
        reader.endObject()
        // Example: {"brand_code":"x"} ends the loop with url still null, so missingProperty is
        // thrown for url.
        return BrandLandingPageRedirectUrls(
            brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brand_code", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BrandLandingPageRedirectUrls?) {
        when(value) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
            }
        }
        writer.beginObject()
        writer.name("brand_code")
        stringAdapter.toJson(writer, value.brandCode)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BrandLandingPageRedirectUrls").append(')')
    }
}
