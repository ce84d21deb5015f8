/*
 * Reads and writes CategoryFilterResponse trees as JSON, recursing into the categories list for
 * children. For each key it finds, fromJson stores the value in a local and clears that field's
 * bit in mask, for every field that has a Kotlin default. It then calls the plain constructor if
 * all those fields appeared. Otherwise it calls a cached reflective default-arguments constructor
 * that fills in the missing ones. toJson writes the six keys in a fixed order.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class CategoryFilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryFilterResponse>() {
    /**
     * Positions match the when branches in fromJson and the mask bits: 0 id, 2 count, 3 sortId, 4
     * iconUrl, 5 categories.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "count", "sortId", "iconUrl", "categories"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * The boxed Int type lets a JSON null read as null, unlike intAdapter, where a null result
     * makes id fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Elements are this same type, so each nested category goes back through a
     * CategoryFilterResponse adapter, one call per nesting level.
     */
    private val nullableListOfCategoryFilterResponseAdapter: JsonAdapter<List<CategoryFilterResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryFilterResponse::class.java), emptySet(),
            "subCategories"
        )

    /**
     * Looked up lazily on the first object that lacks a defaulted key, then reused. Concurrent
     * first calls may each look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryFilterResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryFilterResponse {
        var id = 0

        var name: String? = null

        var count: Int? = null

        var sortId: Int? = null

        var iconUrl: String? = null

        var subCategories: List<CategoryFilterResponse>? = null

        // All bits set means every default is still pending; each field that is read clears its
        // own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent id falls back to the default 0, but an explicit null is an error.
                0 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }

                // name has no default, so no bit is cleared; absent or null both leave it null.
                1 -> name = nullableStringAdapter.fromJson(reader)

                2 -> { count = nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> { sortId = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> { iconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> { subCategories = nullableListOfCategoryFilterResponseAdapter.fromJson(reader)
                    mask = mask and -33
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // -62 has every bit set except 0, 2, 3, 4 and 5, so it matches only when all five
        // defaulted keys were present; bit 1 for name stays set regardless.
        if (mask == -62) {
            return CategoryFilterResponse(
                id = id,
                name = name,
                count = count,
                sortId = sortId,
                iconUrl = iconUrl,
                subCategories = subCategories
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = CategoryFilterResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Set bits tell the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker slot. E.g. if only id and count are present, mask
            // is -6, so sortId, iconUrl and subCategories take their defaults.
            return localConstructor.newInstance(
                id, name, count, sortId, iconUrl, subCategories, mask, null
            )
        }
    }

    /**
     * subCategories is written under categories, the same key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: CategoryFilterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("sortId")
        nullableIntAdapter.toJson(writer, value.sortId)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("categories")
        nullableListOfCategoryFilterResponseAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CategoryFilterResponse").append(')')
    }
}
