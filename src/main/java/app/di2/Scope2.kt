package app.di2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.data.rest.json.LowercaseCampaignBannerKeysAdapter
import de.fenrorel.lounge.data.rest.json.LowercaseImageObjectMap
import de.fenrorel.lounge.solnomex.data.model.CampaignImages
import java.lang.reflect.Type

/**
 * Adapter factory of the app's Moshi (AppModule.provideMoshi), by [kind]. Kind 0: image maps
 * qualified with [LowercaseImageObjectMap] read with lower-case keys (the older JsonModule's
 * LowercaseCampaignBannerKeysAdapter); written as they are.
 */
class Scope2(@JvmField val kind: Int) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.none { it is LowercaseImageObjectMap }) return null
        val delegate = moshi.adapter<Map<String, CampaignImages>>(type)
        val keys = LowercaseCampaignBannerKeysAdapter()
        return object : JsonAdapter<Map<String, CampaignImages>>() {
            override fun fromJson(reader: JsonReader) = delegate.fromJson(reader)?.let(keys::fromJsonCampaignImageMap)

            override fun toJson(writer: JsonWriter, value: Map<String, CampaignImages>?) = delegate.toJson(writer, value)
        }
    }
}
