/*
 * Converts Categories to and from JSON with Moshi, reading id, name and categories and skipping
 * other keys. Child lists go through the List<Categories> adapter taken from the Moshi instance,
 * so nesting follows the input to any depth. If categories was absent, the object is built through
 * a reflective default-value constructor cached in constructorRef; otherwise the primary
 * constructor is used.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CategoriesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Categories>() {
  /**
   * Index 0 is id, 1 is name and 2 is categories; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "categories")

  /**
   * This one nullable string adapter serves both id and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfCategoriesAdapter: JsonAdapter<List<Categories>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Categories::class.java), emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<Categories>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Categories)"

  override fun fromJson(reader: JsonReader): Categories {
    var id: String? = null
    var name: String? = null
    var categories: List<Categories>? = null
    // Bit 2 stays set while categories is absent and must take its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> {
          // A JSON null here is kept as null and still clears bit 2, since the list is nullable.
          categories = nullableListOfCategoriesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: for {"id":"a","name":"b"}, mask0 stays -1, this test fails, and the
    // default-value constructor supplies categories. With a categories key, mask0 becomes
    // 0xfffffffb and this branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      return Categories(
          id = id,
          name = name,
          categories = categories
      )
    }
    // Defaults are applied through the synthetic constructor that takes the mask
    val localConstructor: Constructor<Categories> = this.constructorRef
        ?: Categories::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        name,
        categories,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Categories?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("categories")
    nullableListOfCategoriesAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
