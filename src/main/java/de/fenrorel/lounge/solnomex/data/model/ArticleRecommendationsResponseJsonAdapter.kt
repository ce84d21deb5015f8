/*
 * Converts ArticleRecommendationsResponse to and from a JSON object whose single key, configs,
 * holds the article list. fromJson clears a mask bit when configs is read. It then either calls
 * the constructor directly or calls the Kotlin defaults constructor, which it finds by reflection
 * and caches. When the key is missing, that constructor supplies the empty list. toJson always
 * writes the list under configs.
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

internal class ArticleRecommendationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleRecommendationsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("configs")

    private val listOfArticleResponseAdapter: JsonAdapter<List<ArticleResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ArticleResponse::class.java),
            emptySet(),
            "articles",
        )

    @Volatile
    private var constructorRef: Constructor<ArticleRecommendationsResponse>? = null

    override fun fromJson(reader: JsonReader): ArticleRecommendationsResponse {
        reader.beginObject()
        // Bit 0x1 stays set only if configs never appears, which tells the defaults constructor to
        // use the empty list.
        var mask = -1
        var articles: List<ArticleResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null configs value throws, because the property is
                    // non-nullable.
                    articles =
                        listOfArticleResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("articles", "configs", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The property was present; otherwise the defaults constructor supplies it.
        if (mask == -2) {
            // Reached only when mask is -1 with bit 0x1 cleared, so articles was assigned a
            // non-null list.
            return ArticleRecommendationsResponse(
                articles = articles as List<ArticleResponse>,
            )
        }

        // The reflective lookup happens at most once per adapter in the common case, and the
        // result is kept in constructorRef.
        val cachedCtor = constructorRef
            ?: ArticleRecommendationsResponse::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }

        // The mask and a null marker select the defaults path, so articles here is null and is
        // replaced by emptyList().
        return cachedCtor.newInstance(
            articles,
            mask,
            null,
        )
    }

    /**
     * Throws on a null value; nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value: ArticleRecommendationsResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("configs")
        listOfArticleResponseAdapter.toJson(writer, value.articles)
        writer.endObject()
    }

    /**
     * 52 = 21 prefix characters + 30 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ArticleRecommendationsResponse")
        append(')')
    }
}
