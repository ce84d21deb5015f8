/*
 * Converts SearchArticleListResponse to and from JSON with Moshi, handing each field to a child
 * adapter fetched once from the Moshi instance at construction. fromJson reads fields in any order
 * into locals and records in a bit mask which defaulted properties appeared. It then builds the
 * object with the primary constructor, or with the Kotlin defaults constructor found by reflection
 * and cached when a default is needed. toJson writes all five names in a fixed order.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.json3.SkipBadElementsImpl

class SearchArticleListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchArticleListResponse>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "next_cursor",
      "results",
      "total_count",
      "confidence",
      "flags"
      )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "nextCursor")

  private val listOfSearchArticleResponseAdapter:
      JsonAdapter<List<SearchArticleResponse>> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, SearchArticleResponse::class.java),
      emptySet(), "results")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType, emptySet(), "totalCount")

  private val confidenceAdapter: JsonAdapter<Confidence> = moshi.adapter(
      Confidence::class.java, emptySet(), "confidence")

  /**
   * Requested with the SkipBadElementsImpl qualifier, so the adapter Moshi registers for that
   * annotation, not the plain list adapter, both decodes and encodes flags.
   */
  private val listOfSearchArticleListFlagAtSkipBadElementsAdapter:
      JsonAdapter<List<SearchArticleListFlag>> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, SearchArticleListFlag::class.java),
      setOf(SkipBadElementsImpl(1)), "flags")

  /**
   * Keeps the reflected defaults constructor after its first lookup so later decodes skip the
   * reflection call.
   */
  @Volatile
  private var constructorRef: Constructor<SearchArticleListResponse>? = null

  override fun fromJson(reader: JsonReader): SearchArticleListResponse {
    var nextCursor: String? = null
    var results: List<SearchArticleResponse>? = null
    var totalCount: Int? = null
    var confidence: Confidence? = null
    var flags: List<SearchArticleListFlag>? = null
    // All bits start set; bit 3 (confidence) and bit 4 (flags) are cleared when those fields are
    // read, as they are the two properties with defaults, while nextCursor and totalCount simply
    // stay null if absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextCursor = nullableStringAdapter.fromJson(reader)
        // A JSON null for results fails here, while a missing results key fails later at
        // construction with a missing-property error.
        1 -> results = listOfSearchArticleResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("results", "results", reader)
        2 -> totalCount = nullableIntAdapter.fromJson(reader)
        3 -> {
          confidence = confidenceAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("confidence", "confidence", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          flags = listOfSearchArticleListFlagAtSkipBadElementsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("flags", "flags", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown names and their values are skipped, so extra fields in the payload don't fail
          // decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is every bit set except 3 and 4, meaning confidence and flags were both read as
    // non-null, so the casts below cannot meet null; if only flags is missing, mask0 stays
    // 0xfffffff7 and the else branch runs.
    return if (mask0 == 0xffffffe7.toInt()) {
      SearchArticleListResponse(
          nextCursor = nextCursor,
          results = results ?: throw Util.missingProperty("results", "results", reader),
          totalCount = totalCount,
          confidence = confidence as Confidence,
          flags = flags as List<SearchArticleListFlag>
      )
    }    else {
      // The synthetic constructor takes the five properties, the mask and a marker; each set bit
      // makes it substitute the declared default, so a missing flags becomes emptyList() and a
      // missing confidence becomes Confidence.HIGH, ignoring the null passed for them.
      val localConstructor = constructorRef ?:
          SearchArticleListResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaObjectType, Confidence::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      val `instance` = localConstructor.newInstance(
          nextCursor,
          results ?: throw Util.missingProperty("results", "results", reader),
          totalCount,
          confidence,
          flags,
          mask0,
          null)
      `instance`
    }
  }

  /**
   * Accepts only a non-null value; callers needing null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SearchArticleListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_cursor")
    nullableStringAdapter.toJson(writer, value.nextCursor)
    writer.name("results")
    listOfSearchArticleResponseAdapter.toJson(writer, value.results)
    writer.name("total_count")
    nullableIntAdapter.toJson(writer, value.totalCount)
    writer.name("confidence")
    confidenceAdapter.toJson(writer, value.confidence)
    writer.name("flags")
    listOfSearchArticleListFlagAtSkipBadElementsAdapter.toJson(writer, value.flags)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SearchArticleListResponse").append(')') }
}
