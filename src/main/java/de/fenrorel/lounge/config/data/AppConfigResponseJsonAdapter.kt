/*
 * Reads and writes AppConfigResponse as a JSON object with Moshi and passes each property to a
 * nested adapter taken from Moshi at construction. fromJson walks the keys once and matches them
 * against a fixed options table. For each key it records the value and notes that the key
 * appeared. It then builds a default AppConfigResponse and assigns only the keys it saw. toJson
 * writes all ten keys in a fixed order.
 */
package de.fenrorel.lounge.config.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class AppConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfigResponse>() {

    /**
     * selectName returns the position of a name in this list, so the order must match branches 0
     * to 9 in fromJson; adding or reordering a name means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appDomainId", "baseUrl", "content", "imagePaths", "links", "maintenance", "shutdown",
        "supported", "ttl", "urls"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "appDomainId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    private val nullableContentAdapter: JsonAdapter<Content?> =
        moshi.adapter(Content::class.java, emptySet(), "content")

    private val nullableImagePathAdapter: JsonAdapter<ImagePath?> =
        moshi.adapter(ImagePath::class.java, emptySet(), "imagePaths")

    private val nullableLinksAdapter: JsonAdapter<Links?> =
        moshi.adapter(Links::class.java, emptySet(), "links")

    /**
     * One adapter serves maintenance, shutdown and supported; the last argument only names the
     * property for Moshi.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "maintenance")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "ttl")

    private val nullableUrlsAdapter: JsonAdapter<Urls?> =
        moshi.adapter(Urls::class.java, emptySet(), "urls")

    override fun fromJson(reader: JsonReader): AppConfigResponse {
        var result: AppConfigResponse
        reader.beginObject()
        var appDomainId: Int? = null
        var baseUrl: String? = null
        var content: Content? = null
        var imagePaths: ImagePath? = null
        var links: Links? = null
        var maintenance: Boolean? = null
        var shutdown: Boolean? = null
        var supported: Boolean? = null
        var ttl: Long? = null
        var urls: Urls? = null
        // These flags tell a key that was absent from one sent as JSON null: both leave the local
        // at null, but only a key that appeared leads to an assignment below.
        var appDomainIdSet = false
        var baseUrlSet = false
        var contentSet = false
        var imagePathsSet = false
        var linksSet = false
        var maintenanceSet = false
        var shutdownSet = false
        var supportedSet = false
        var ttlSet = false
        var urlsSet = false
        while (reader.hasNext()) {
            // Yields the index in options of the current key, or -1 when it is none of them; for
            // example "links" gives 4 and "foo" gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    appDomainId = nullableIntAdapter.fromJson(reader)
                    appDomainIdSet = true
                }

                1 -> {
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    baseUrlSet = true
                }

                2 -> {
                    content = nullableContentAdapter.fromJson(reader)
                    contentSet = true
                }

                3 -> {
                    imagePaths = nullableImagePathAdapter.fromJson(reader)
                    imagePathsSet = true
                }

                4 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    linksSet = true
                }

                5 -> {
                    maintenance = nullableBooleanAdapter.fromJson(reader)
                    maintenanceSet = true
                }

                6 -> {
                    shutdown = nullableBooleanAdapter.fromJson(reader)
                    shutdownSet = true
                }

                7 -> {
                    supported = nullableBooleanAdapter.fromJson(reader)
                    supportedSet = true
                }

                8 -> {
                    ttl = nullableLongAdapter.fromJson(reader)
                    ttlSet = true
                }

                9 -> {
                    urls = nullableUrlsAdapter.fromJson(reader)
                    urlsSet = true
                }

                -1 -> {
                    // Unknown keys are consumed, name first and then value, so extra server fields
                    // are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after the whole object is read; a property whose key never appeared keeps the
        // null initializer of AppConfigResponse.
        result = AppConfigResponse()
        if (appDomainIdSet) result.appDomainId = appDomainId
        if (baseUrlSet) result.baseUrl = baseUrl
        if (contentSet) result.content = content
        if (imagePathsSet) result.imagePaths = imagePaths
        if (linksSet) result.links = links
        if (maintenanceSet) result.maintenance = maintenance
        if (shutdownSet) result.shutdown = shutdown
        if (supportedSet) result.supported = supported
        if (ttlSet) result.ttl = ttl
        if (urlsSet) result.urls = urls
        return result
    }

    override fun toJson(writer: JsonWriter, value: AppConfigResponse?) {
        // This adapter never writes a null value itself; a null value throws instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, so a null field produces the name plus a JSON null, which the
        // writer keeps or drops depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("appDomainId")
        nullableIntAdapter.toJson(writer, value.appDomainId)
        writer.name("baseUrl")
        nullableStringAdapter.toJson(writer, value.baseUrl)
        writer.name("content")
        nullableContentAdapter.toJson(writer, value.content)
        writer.name("imagePaths")
        nullableImagePathAdapter.toJson(writer, value.imagePaths)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.name("maintenance")
        nullableBooleanAdapter.toJson(writer, value.maintenance)
        writer.name("shutdown")
        nullableBooleanAdapter.toJson(writer, value.shutdown)
        writer.name("supported")
        nullableBooleanAdapter.toJson(writer, value.supported)
        writer.name("ttl")
        nullableLongAdapter.toJson(writer, value.ttl)
        writer.name("urls")
        nullableUrlsAdapter.toJson(writer, value.urls)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the text built, "GeneratedJsonAdapter" (20) plus the brackets (2)
     * plus "AppConfigResponse" (17), and is used as the initial capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("AppConfigResponse").append(')')
    }
}
