/*
 * Converts ArticleCarouselResponse to and from a JSON object with the keys title, articles,
 * total_count and theme_id. fromJson accepts the keys in any order and records which ones appeared
 * in a bit mask. If all four appeared, it calls the constructor directly. Otherwise it calls the
 * Kotlin constructor with defaults, which it looks up by reflection once and then caches. toJson
 * writes the keys in a fixed order through the same delegate adapters taken from the Moshi
 * instance.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.article.data.model.ArticleResponse
import java.lang.reflect.Constructor

class ArticleCarouselResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCarouselResponse>() {
    /**
     * Index order here matches the branches in fromJson: 0 title, 1 articles, 2 total_count, 3
     * theme_id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "articles", "total_count", "theme_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfArticleResponseAdapter: JsonAdapter<List<ArticleResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ArticleResponse::class.java),
            emptySet(),
            "articles"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    /**
     * Filled lazily on the first parse that lacks a key; volatile so other threads see the cached
     * constructor once it is written.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleCarouselResponse>? = null

    override fun fromJson(reader: JsonReader): ArticleCarouselResponse {
        reader.beginObject()
        // Starts with every bit set; each key read clears its own bit, so a bit still set means
        // that parameter takes its default.
        var mask = -1

        var title: String? = null
        var articles: List<ArticleResponse>? = null
        var totalCount: Int? = null
        var carouselTopicId: String? = null

        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so title stays null rather than
                    // taking its default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // articles is non-nullable, so a JSON null fails here instead of falling back
                    // to the empty list.
                    articles = listOfArticleResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articles", "articles", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    carouselTopicId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All four properties were present; otherwise the defaults constructor fills the missing ones.
        if (mask == -16) {
            // articles is non-null here, because its bit is cleared only after a non-null read.
            return ArticleCarouselResponse(
                title = title,
                articles = articles as List<ArticleResponse>,
                totalCount = totalCount,
                carouselTopicId = carouselTopicId,
            )
        }

        // Example: if only title and articles appear, mask is -1 with bits 0x1 and 0x2 cleared,
        // which is -4. Bits 0x4 and 0x8 stay set, so totalCount becomes 0 and carouselTopicId
        // becomes null. If total_count is present but null, totalCount stays null instead.
        val cachedCtor = constructorRef ?: ArticleCarouselResponse::class.java
            .getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // mask tells the constructor which arguments to replace with defaults; the trailing null
        // fills the marker parameter.
        return cachedCtor.newInstance(
            title,
            articles,
            totalCount,
            carouselTopicId,
            mask,
            null
        )
    }

    /**
     * A null value throws; callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ArticleCarouselResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("articles")
        listOfArticleResponseAdapter.toJson(writer, value.articles)

        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)

        writer.name("theme_id")
        nullableStringAdapter.toJson(writer, value.carouselTopicId)

        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 characters of prefix, 23 of the class name, and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("ArticleCarouselResponse")
        append(')')
    }
}
