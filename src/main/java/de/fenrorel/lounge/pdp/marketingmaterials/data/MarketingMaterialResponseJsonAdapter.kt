/*
 * Reads and writes MarketingMaterialResponse as a JSON object with Moshi. Keys are matched through
 * the options table, sku and locale go through a shared string adapter, and entities goes through
 * a list adapter chosen by the SkipBadElements qualifier. A mask records whether entities was
 * read, which decides between the ordinary constructor and the cached reflective defaults
 * constructor.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data

import de.fenrorel.lounge.json.SkipBadElements
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketingMaterialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingMaterialResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("sku", "locale", "entities")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "sku"
    )

    /**
     * Looked up for List<Entity> with the SkipBadElements qualifier, so Moshi must have a factory
     * matching that qualifier; that adapter handles both decoding and encoding of entities.
     */
    private val listOfEntityAtSkipBadElementsAdapter: JsonAdapter<List<Entity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Entity::class.java),
            setOf(SkipBadElements()),
            "entities"
        )

    /**
     * Cached defaults constructor, looked up on the first call that lacks entities.
     */
    @Volatile
    private var constructorRef: Constructor<MarketingMaterialResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MarketingMaterialResponse)"
    }

    override fun fromJson(reader: JsonReader): MarketingMaterialResponse {
        // Only entities has a default, at constructor position 2, so reading it turns -1 into
        // 0xfffffffb, the value tested after endObject. Example: {"sku":"A","locale":"de"} leaves
        // the mask at -1, so the defaults constructor runs and entities becomes an empty list.
        var mask: Int = -1
        var sku: String? = null
        var locale: String? = null
        var entities: List<Entity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }

                1 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                }

                2 -> {
                    entities = listOfEntityAtSkipBadElementsAdapter.fromJson(reader)
                    // A JSON null throws rather than falling back to the empty default, which
                    // applies only when the key is absent.
                    if (entities == null) {
                        throw Util.unexpectedNull("entities", "entities", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The optional entities list was read, so no default is needed
        if (mask == 0xfffffffb.toInt()) {
            // entities is non-null here because its mask bit is cleared only after the null check,
            // so the cast cannot see null.
            @Suppress("UNCHECKED_CAST")
            return MarketingMaterialResponse(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                entities = entities as List<Entity>
            )
        } else {
            // The parameter types are the three properties, the Int mask and the marker type, in
            // constructor order. A new property needs this list, the options and the mask values
            // updated together.
            val localConstructor: Constructor<MarketingMaterialResponse> =
                this.constructorRef ?: MarketingMaterialResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST")
            return localConstructor
                .newInstance(
                    sku ?: throw Util.missingProperty("sku", "sku", reader),
                    locale ?: throw Util.missingProperty(
                        "locale",
                        "locale",
                        reader
                    ),
                    entities,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: MarketingMaterialResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("entities")
        // Encoding of entities is left to the qualified adapter, the same one used for reading.
        listOfEntityAtSkipBadElementsAdapter.toJson(writer, value.entities)
        writer.endObject()
    }
}
