/*
 * Defines the top deals feature config and the adapter that reads and writes it as JSON. The
 * companion ties the "top_deals_config" key to the adapter's constructor and to the config's
 * constructor, whose default gives a null id. The adapter accepts a missing or null id.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.featureconfig.FeatureConfig

/**
 * The top deals carousel's settings, stored under "top_deals_config". A missing "id" reads as null,
 * and the add-to-cart and product page events then send no top deals id.
 */
data class TopDealsConfig(
    val id: String? = null,
) : FeatureConfig {
    /**
     * The companion is itself the config key, so TopDealsConfig can be passed wherever such a key
     * is expected.
     */
    companion object : AbstractConfigKey<TopDealsConfig>(
        "top_deals_config",
        ::TopDealsConfigJsonAdapter,
        ::TopDealsConfig,
    )
}

class TopDealsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopDealsConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): TopDealsConfig {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent id leaves id as null, with no error; if id appears
                // twice, the last value is kept.
                0 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopDealsConfig(id)
    }

    override fun toJson(writer: JsonWriter, value_: TopDealsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id goes through the null-safe string adapter. Whether {"id":null} or {} is
        // written depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
