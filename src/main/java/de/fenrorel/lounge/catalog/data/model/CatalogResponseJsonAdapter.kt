/*
 * Converts CatalogResponse to and from JSON with Moshi, reading nextCursor and configs and
 * skipping other keys. fromJson uses the primary constructor when nextCursor was present. When it
 * was absent, fromJson uses the reflective default-value constructor, looked up once and cached in
 * constructorRef. toJson writes both keys in a fixed order and rejects a null value.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import de.fenrorel.lounge.article.data.model.ArticleResponse
import java.lang.reflect.Constructor

public class CatalogResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CatalogResponse>() {
  /**
   * The key order here fixes the indices selectName returns below: 0 for nextCursor, 1 for
   * configs, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextCursor", "configs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextCursor")

  private val listOfArticleResponseAdapter: JsonAdapter<List<ArticleResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleResponse::class.java), emptySet(), "articles")

  @Volatile
  private var constructorRef: Constructor<CatalogResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CatalogResponse)"

  override fun fromJson(reader: JsonReader): CatalogResponse {
    var nextCursor: String? = null
    var articles: List<ArticleResponse>? = null
    // Bit 0 stays set while nextCursor is absent and must take its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for configs fails here, while an absent key fails after the loop
        // as a missing property.
        1 -> articles = listOfArticleResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("articles", "configs", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: mask0 starts at -1, with all bits set. Reading nextCursor clears bit 0, giving
    // 0xfffffffe, so this branch runs only when the key was present, even if its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      return CatalogResponse(
          nextCursor = nextCursor,
          articles = articles ?: throw Util.missingProperty("articles", "configs", reader)
      )
    }
    // Defaults are applied through the synthetic constructor that takes the mask
    val localConstructor: Constructor<CatalogResponse> = this.constructorRef
        ?: CatalogResponse::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        nextCursor,
        articles ?: throw Util.missingProperty("articles", "configs", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CatalogResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value.nextCursor)
    writer.name("configs")
    listOfArticleResponseAdapter.toJson(writer, value.articles)
    writer.endObject()
  }
}
