/*
 * Converts FilterResponse to and from JSON by matching each object member against the eight key
 * names in options and handing its value to a per-field Moshi adapter, each resolved once when
 * this adapter is built. fromJson clears one bit of mask0 for each key it meets. When every key
 * appeared, it calls the constructor directly. Otherwise it calls the defaults constructor through
 * reflection and caches that constructor in constructorRef. toJson writes every property under the
 * same names.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilterResponse>() {
  /**
   * selectName returns a name's index in this list, so branch n in fromJson and mask bit 1 shl n
   * must follow this order. A new key needs options, the when and the mask check changed together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "size_filter",
      "color_filter",
      "price_filter",
      "category_filter",
      "brand_filter",
      "count_filter",
      "material_filter",
      "exposed_category_filter"
  )

  /**
   * The third argument only names the property in Moshi's lookup error messages. The type must
   * match the FilterResponse property exactly, since fromJson assigns the result straight to it.
   */
  private val nullableMapOfStringSizeFilterCategoryResponseAdapter: JsonAdapter<Map<String,
      SizeFilterCategoryResponse>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, SizeFilterCategoryResponse::class.java), emptySet(),
      "sizeFilterMap")

  private val nullableListOfColorFilterResponseAdapter: JsonAdapter<List<ColorFilterResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ColorFilterResponse::class.java), emptySet(), "colorFilter")

  private val nullablePriceFilterResponseAdapter: JsonAdapter<PriceFilterResponse?> =
      moshi.adapter(PriceFilterResponse::class.java, emptySet(), "priceFilter")

  private val nullableCategoryFilterResponseAdapter: JsonAdapter<CategoryFilterResponse?> =
      moshi.adapter(CategoryFilterResponse::class.java, emptySet(), "categories")

  private val nullableListOfBrandFilterResponseAdapter: JsonAdapter<List<BrandFilterResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BrandFilterResponse::class.java), emptySet(), "brandFilter")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null,
   * so a null count_filter becomes a null count instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  private val nullableListOfMaterialFilterGroupResponseAdapter:
      JsonAdapter<List<MaterialFilterGroupResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MaterialFilterGroupResponse::class.java), emptySet(), "materialFilter")

  private val nullableListOfExposedCategoryResponseAdapter:
      JsonAdapter<List<ExposedCategoryResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ExposedCategoryResponse::class.java), emptySet(), "exposedCategoryFilter")

  /**
   * 36 is the exact length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FilterResponse = reader.run {
    // -1 has all 32 bits set, and a set bit later means "use this parameter's default". Each key
    // that is found clears its bit, even when its value is JSON null.
    var mask0 = -1
    beginObject()
    var sizeFilterMap: Map<String, SizeFilterCategoryResponse>? = null
    var colorFilter: List<ColorFilterResponse>? = null
    var priceFilter: PriceFilterResponse? = null
    var categories: CategoryFilterResponse? = null
    var brandFilter: List<BrandFilterResponse>? = null
    var count: Int? = null
    var materialFilter: List<MaterialFilterGroupResponse>? = null
    var exposedCategoryFilter: List<ExposedCategoryResponse>? = null
    // A key that appears twice is read twice and the later value wins.
    while (hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Both calls are needed: skipping only the name would leave its value where the next
          // selectName expects a name.
          skipValue()
        }
        0 -> {
          sizeFilterMap = nullableMapOfStringSizeFilterCategoryResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          colorFilter = nullableListOfColorFilterResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          priceFilter = nullablePriceFilterResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          categories = nullableCategoryFilterResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          brandFilter = nullableListOfBrandFilterResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          materialFilter = nullableListOfMaterialFilterGroupResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          exposedCategoryFilter = nullableListOfExposedCategoryResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    endObject()
    // 0xffffff00 means the low eight bits, one per key, are all clear. Example: a body holding
    // only count_filter gives -1 and 0x20.inv() = 0xffffffdf. That misses this check, so the
    // reflective path passes the mask, and its seven set bits give those parameters their null
    // defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      FilterResponse(
        sizeFilterMap = sizeFilterMap,
        colorFilter = colorFilter,
        priceFilter = priceFilter,
        categories = categories,
        brandFilter = brandFilter,
        count = count,
        materialFilter = materialFilter,
        exposedCategoryFilter = exposedCategoryFilter
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      (this@FilterResponseJsonAdapter.constructorRef ?: FilterResponse::class.java.getDeclaredConstructor(Map::class.java, List::class.java, PriceFilterResponse::class.java, CategoryFilterResponse::class.java, List::class.java, Int::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@FilterResponseJsonAdapter.constructorRef = it }).newInstance(
          sizeFilterMap,
          colorFilter,
          priceFilter,
          categories,
          brandFilter,
          count,
          materialFilter,
          exposedCategoryFilter,
          mask0,
          null)
    }
  }

  /**
   * Every property is written in options order. A null property is passed as null to its nullable
   * adapter, not skipped here. A null FilterResponse itself is refused unless this adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FilterResponse?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

      writer.beginObject()
      writer.name("size_filter")
      nullableMapOfStringSizeFilterCategoryResponseAdapter.toJson(writer, value.sizeFilterMap)

      writer.name("color_filter")
      nullableListOfColorFilterResponseAdapter.toJson(writer, value.colorFilter)

      writer.name("price_filter")
      nullablePriceFilterResponseAdapter.toJson(writer, value.priceFilter)

      writer.name("category_filter")
      nullableCategoryFilterResponseAdapter.toJson(writer, value.categories)

      writer.name("brand_filter")
      nullableListOfBrandFilterResponseAdapter.toJson(writer, value.brandFilter)

      writer.name("count_filter")
      nullableIntAdapter.toJson(writer, value.count)

      writer.name("material_filter")
      nullableListOfMaterialFilterGroupResponseAdapter.toJson(writer, value.materialFilter)

      writer.name("exposed_category_filter")
      nullableListOfExposedCategoryResponseAdapter.toJson(writer, value.exposedCategoryFilter)
      writer.endObject()
  }

  /**
   * This reference is shared across fromJson calls. Two threads may both look up the constructor
   * before one stores it, and either result is then used.
   */
  @Volatile
  private var constructorRef: Constructor<FilterResponse>? = null
}
