/*
 * Converts MaterialFilterGroupResponse to and from a JSON object with the keys materialGroupCode,
 * materialGroupName and material. Reading walks the object once and matches each key by its index
 * in options. It hands code and name to one shared String adapter and material to a list adapter,
 * and a bit mask records whether material appeared. The mask then picks either the plain
 * constructor or a reflectively found constructor that applies the declared default; that
 * constructor is cached in constructorRef across calls. Writing emits all three keys in a fixed
 * order.
 */
package de.fenrorel.lounge.filters.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MaterialFilterGroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MaterialFilterGroupResponse>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 for code, 1 for name and 2 for
   * material.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("materialGroupCode",
      "materialGroupName", "material")

  /**
   * One String adapter serves both code and name; the last argument is only the field name Moshi
   * reports in errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "materialGroupCode")

  private val nullableListOfMaterialFilterResponseAdapter:
      JsonAdapter<List<MaterialFilterResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MaterialFilterResponse::class.java), emptySet(), "material")

  @Volatile
  private var constructorRef: Constructor<MaterialFilterGroupResponse>? = null

  override fun fromJson(reader: JsonReader): MaterialFilterGroupResponse {
    var materialGroupCode: String? = null
    var materialGroupName: String? = null
    var material: List<MaterialFilterResponse>? = null
    // Starts with every bit set. Bit 2 stands for material, the third constructor parameter, and
    // it is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          materialGroupCode = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required string fails at once rather than being treated as
          // an absent key.
          if (materialGroupCode == null) {
            throw Util.unexpectedNull("materialGroupCode", "materialGroupCode",
                reader)
          }
        }
        1 -> {
          materialGroupName = stringAdapter.fromJson(reader)
          if (materialGroupName == null) {
            throw Util.unexpectedNull("materialGroupName", "materialGroupName",
                reader)
          }
        }
        2 -> {
          // The list may itself be null, and even an explicit null counts as present, so material
          // becomes null rather than taking its default.
          material = nullableListOfMaterialFilterResponseAdapter.fromJson(reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if material was read, mask0 is -1 with bit 2 cleared, which is 0xfffffffb, so the
    // direct constructor runs. Without material, mask0 stays -1 and the reflective branch lets the
    // constructor default material to null.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MaterialFilterGroupResponse(
          materialGroupCode = materialGroupCode ?: throw
              Util.missingProperty("materialGroupCode", "materialGroupCode", reader),
          materialGroupName = materialGroupName ?: throw
              Util.missingProperty("materialGroupName", "materialGroupName", reader),
          material = material
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<MaterialFilterGroupResponse> =
          this.constructorRef ?: MaterialFilterGroupResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameters, then the mask that tells the constructor
      // which defaults to apply, then null for the marker parameter; missing required keys still
      // throw before the call.
      return localConstructor.newInstance(
          materialGroupCode ?: throw
              Util.missingProperty("materialGroupCode", "materialGroupCode", reader),
          materialGroupName ?: throw
              Util.missingProperty("materialGroupName", "materialGroupName", reader),
          material,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: MaterialFilterGroupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("materialGroupCode")
    stringAdapter.toJson(writer, value.materialGroupCode)
    writer.name("materialGroupName")
    stringAdapter.toJson(writer, value.materialGroupName)
    writer.name("material")
    nullableListOfMaterialFilterResponseAdapter.toJson(writer, value.material)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MaterialFilterGroupResponse").append(')') }
}
