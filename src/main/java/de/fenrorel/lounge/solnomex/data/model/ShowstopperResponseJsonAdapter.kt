/*
 * Converts ShowstopperResponse to and from a JSON object with the keys id, title, content and
 * image, all through one nullable String adapter. fromJson clears one bit of a mask for each
 * recognised key. If all four keys were seen, it builds the object directly. Otherwise it passes
 * the mask to the synthetic defaults constructor, found by reflection and cached, so missing keys
 * fall back to null. toJson writes all four keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowstopperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowstopperResponse>() {
    /**
     * Indices 0 to 3 match the branches and the mask bits 0x1 to 0x8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "image")

    /**
     * One adapter serves all four properties, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ShowstopperResponse>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ShowstopperResponse").append(')') }

    override fun fromJson(reader: JsonReader): ShowstopperResponse {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        var image: String? = null
        // It starts with all bits set, meaning every parameter would take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, reached only when all four keys appear.
        return if (mask0 == -16) {
            ShowstopperResponse(
                    id = id,
                    title = title,
                    content = content,
                    image = image
                )
        } else {
            // The lookup takes four Strings, the Int mask and the marker. For example, with only
            // id and title read, mask0 is -4, so bits 2 and 3 stay set and content and image take
            // their defaults.
            val localConstructor: Constructor<ShowstopperResponse> = this.constructorRef ?:
                    ShowstopperResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                title,
                content,
                image,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShowstopperResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
