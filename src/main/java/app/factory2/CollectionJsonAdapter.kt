package app.factory2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a JSON array into the collection that [factory] makes, leaving out each element that
 * [elementAdapter] can't read (the SkipBadElements qualifier); writes every element.
 */
class CollectionJsonAdapter(
    private val elementAdapter: JsonAdapter<Any>,
    private val factory: CollectionFactory,
) : JsonAdapter<MutableCollection<Any?>>() {

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MutableCollection<Any?> {
        val result = factory.invoke() as MutableCollection<Any?>
        reader.beginArray()
        while (reader.hasNext()) {
            val value = reader.readJsonValue()
            try {
                result.add(elementAdapter.fromJsonValue(value))
            } catch (badElement: JsonDataException) {
                // The element is left out; the rest of the array is still read.
            }
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: MutableCollection<Any?>?) {
        writer.beginArray()
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }
}
