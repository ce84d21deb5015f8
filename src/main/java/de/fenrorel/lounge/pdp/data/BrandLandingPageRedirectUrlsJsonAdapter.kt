/*
 * Reads and writes BrandLandingPageRedirectUrls with Moshi, using one string adapter for both
 * fields. Both keys are required and may not be null, and any other key is skipped.
 */
package de.fenrorel.lounge.pdp.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util3.HashUtils

class BrandLandingPageRedirectUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<BrandLandingPageRedirectUrls>() {
    /**
     * selectName returns the index in this list, so 0 means brand_code and 1 means url; the when
     * branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_code", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brandCode")

    override fun fromJson(reader: JsonReader): BrandLandingPageRedirectUrls {
        reader.beginObject()
        var brandCode: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value must be skipped to keep the
            // reader in step.
            when (reader.selectName(options)) {
                0 -> {
                    brandCode = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull, while a key that never
                    // appears fails only after endObject; for example {"brand_code":"x"} throws
                    // missingProperty for url.
                    if (brandCode == null) {
                        throw Util.unexpectedNull("brandCode", "brand_code", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrandLandingPageRedirectUrls(
            brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brand_code", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BrandLandingPageRedirectUrls?) {
        // A null value is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_code")
        stringAdapter.toJson(writer, value.brandCode)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return HashUtils.newBuilderWith(50, "GeneratedJsonAdapter(BrandLandingPageRedirectUrls)")
    }
}
