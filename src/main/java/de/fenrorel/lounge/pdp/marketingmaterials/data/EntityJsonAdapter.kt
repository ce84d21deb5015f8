/*
 * Reads and writes Entity as a JSON object with Moshi. fromJson matches keys through the options
 * table and reads each value with one of two shared string adapters. It also keeps a bit mask of
 * which defaulted keys appeared. After the object ends, it builds the Entity with the ordinary
 * constructor or, when some defaulted keys were absent, with Kotlin's synthetic defaults
 * constructor, which it looks up by reflection once and caches. toJson writes all nine keys back
 * in a fixed order.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityJsonAdapter(moshi: Moshi) : JsonAdapter<Entity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "subtitle",
            "description",
            "landscape_image_url",
            "portrait_image_url",
            "alt_text",
            "video_url",
            "video_poster_url"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by title and description; their branches throw on an explicit JSON null, so null
     * never reaches the constructor from them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Holds the defaults constructor after its first lookup. Volatile publishes the stored value
     * to other threads, and concurrent first calls may each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<Entity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Entity)"
    }

    override fun fromJson(reader: JsonReader): Entity {
        // All bits start set. Each defaulted property clears the bit of its constructor position
        // when its key is read; title (1) and description (3) never do. If every defaulted key
        // appears, bits 0, 2 and 4 to 8 are cleared: 0xffffffff minus 0x1f5 gives 0xfffffe0a, the
        // value tested after endObject. A bit left set makes the defaults constructor use that
        // parameter's default.
        var mask = -1
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var landscapeImageUrl: String? = null
        var portraitImageUrl: String? = null
        var altText: String? = null
        var videoUrl: String? = null
        var videoPosterUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here with the key's path; an
                    // absent key is caught later by missingProperty.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }

                4 -> {
                    landscapeImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    portraitImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    altText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    videoPosterUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed
        if (mask == 0xfffffe0a.toInt()) {
            // This path uses the ordinary constructor with no reflection; a missing title is still
            // reported before a missing description.
            @Suppress("UNCHECKED_CAST")
            return Entity(
                id = id,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                description = description
                    ?: throw Util.missingProperty("description", "description", reader),
                landscapeImageUrl = landscapeImageUrl,
                portraitImageUrl = portraitImageUrl,
                altText = altText,
                videoUrl = videoUrl,
                videoPosterUrl = videoPosterUrl
            )
        } else {
            // Example: {"title":"T","description":"D","id":"x"} leaves mask at 0xfffffffe, so this
            // branch runs, and subtitle plus the five later fields take their defaults. The lookup
            // lists nine Strings, the Int mask and the marker type, in Entity's property order.
            val localConstructor: Constructor<Entity> = this.constructorRef ?: Entity::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
            // The trailing null fills the marker parameter; required values are checked before the
            // reflective call.
            @Suppress("UNCHECKED_CAST")
            return localConstructor
                .newInstance(
                    id,
                    title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle,
                    description
                        ?: throw Util.missingProperty("description", "description", reader),
                    landscapeImageUrl,
                    portraitImageUrl,
                    altText,
                    videoUrl,
                    videoPosterUrl,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: Entity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even for null values; whether null pairs appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("landscape_image_url")
        nullableStringAdapter.toJson(writer, value.landscapeImageUrl)
        writer.name("portrait_image_url")
        nullableStringAdapter.toJson(writer, value.portraitImageUrl)
        writer.name("alt_text")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("video_poster_url")
        nullableStringAdapter.toJson(writer, value.videoPosterUrl)
        writer.endObject()
    }
}
