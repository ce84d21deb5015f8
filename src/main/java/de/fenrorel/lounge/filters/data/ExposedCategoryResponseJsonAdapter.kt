/*
 * Reads and writes ExposedCategoryResponse as a flat JSON object of six optional keys; state is
 * handled by whatever adapter Moshi supplies for ExposedCategoryState. For each key it sees,
 * fromJson clears one mask bit. It uses the plain constructor only when all six keys appeared, and
 * otherwise a cached reflective constructor that applies the defaults for the rest.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ExposedCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExposedCategoryResponse>() {
    /**
     * Index n here matches when branch n and mask bit n, from count at 0 to state at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count", "id", "name", "parentId", "level", "state"
    )

    /**
     * Shared by count, id, parentId and level; all of them accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "count"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val nullableExposedCategoryStateAdapter: JsonAdapter<ExposedCategoryState?> = moshi.adapter(
        ExposedCategoryState::class.java, emptySet(), "state"
    )

    /**
     * Set on the first object that is missing a key and reused afterwards; being volatile, the
     * stored constructor is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ExposedCategoryResponse>? = null

    override fun fromJson(reader: JsonReader): ExposedCategoryResponse {
        var count: Int? = null

        var id: Int? = null

        var name: String? = null

        var parentId: Int? = null

        var level: Int? = null

        var state: ExposedCategoryState? = null

        // Unlike the category adapter, every field here has a default, so each of the six bits can
        // be cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { count = nullableIntAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> { id = nullableIntAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> { name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> { parentId = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> { level = nullableIntAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> { state = nullableExposedCategoryStateAdapter.fromJson(reader)
                    mask = mask and -33
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 has bits 0 to 5 clear, so it matches only when all six keys were read, even if some
        // of them held null.
        if (mask == -64) {
            return ExposedCategoryResponse(
                count = count,
                id = id,
                name = name,
                parentId = parentId,
                level = level,
                state = state
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature mirrors the six properties plus the Int mask and the marker type,
                // so it must change whenever the property list changes.
                localConstructor = ExposedCategoryResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    ExposedCategoryState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // E.g. {"id":5,"name":"x"} leaves mask at -7, so count, parentId, level and state take
            // their defaults.
            return localConstructor.newInstance(
                count, id, name, parentId, level, state, mask, null
            )
        }
    }

    /**
     * A null instance is rejected; otherwise all six keys are written under the same names
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: ExposedCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("parentId")
        nullableIntAdapter.toJson(writer, value.parentId)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("state")
        nullableExposedCategoryStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExposedCategoryResponse").append(')')
    }
}
