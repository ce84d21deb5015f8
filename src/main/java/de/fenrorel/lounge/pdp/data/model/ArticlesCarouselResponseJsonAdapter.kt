/*
 * Converts ArticlesCarouselResponse to and from a JSON object with title and articles keys.
 * fromJson records in a bit mask which keys appeared; when both did it calls the normal
 * constructor, otherwise it reflects on the synthetic defaults constructor so Kotlin's default
 * values fill the missing ones. That constructor is looked up once and cached in a volatile field
 * shared by later calls.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.article.data.model.ArticleResponse
import java.lang.reflect.Constructor

class ArticlesCarouselResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticlesCarouselResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "articles")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfArticleResponseAdapter: JsonAdapter<List<ArticleResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleResponse::class.java), emptySet(), "articles")

    /**
     * Concurrent first calls may each look the constructor up; volatile makes the cached reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ArticlesCarouselResponse>? = null
    override fun fromJson(reader: JsonReader): ArticlesCarouselResponse {
        reader.beginObject()
        var title: String? = null
        // Starts with every bit set; bit 0 stands for title and bit 1 for articles, and each is
        // cleared when its key is read, even if the value is null.
        var mask0 = -1
        var articles: List<ArticleResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    articles = nullableListOfArticleResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is all bits set except the two lowest, meaning both keys were read; with only title
        // present the mask is -2, which takes the reflective path.
        return if (mask0 == (-4)) {
            ArticlesCarouselResponse(
                title = title,
                articles = articles
            )
        } else {
            val localConstructor: Constructor<ArticlesCarouselResponse> =
                this.constructorRef ?:
                ArticlesCarouselResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType
                    , Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(title, articles, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticlesCarouselResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("articles")
        nullableListOfArticleResponseAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ArticlesCarouselResponse)") }
}
