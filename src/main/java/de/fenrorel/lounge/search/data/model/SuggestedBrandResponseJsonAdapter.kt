/*
 * Converts SuggestedBrandResponse to and from a JSON object with six keys. The keys id, name and
 * articles are required and may not be JSON null. The keys search_phrase, logo_url and count may
 * be null or absent, and fromJson records which of these three appeared in a bit mask. When all
 * three appeared, the primary constructor is called directly. Otherwise a reflected constructor
 * that takes the mask fills in the missing ones with the data class defaults, and that constructor
 * is cached in constructorRef after its first lookup.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json3.SkipBadElementsImpl
import java.lang.reflect.Constructor

/**
 * ResponseJsonAdapter for [SuggestedBrandResponse].
 */
class SuggestedBrandResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedBrandResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson rely on positions 0 to 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "search_phrase", "logo_url", "count", "articles")

    /**
     * One adapter serves both id and name, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "searchPhrase",
    )
    /**
     * javaObjectType gives the boxed Integer type, so a JSON null for count can come back as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
    /**
     * The SkipBadElementsImpl(3) qualifier makes Moshi supply the adapter registered for that
     * qualified list type; if none exists, this lookup throws.
     */
    private val listOfSuggestedBrandArticleResponseAtSkipBadElementsAdapter:
        JsonAdapter<List<SuggestedBrandArticleResponse>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SuggestedBrandArticleResponse::class.java,
            ),
            setOf<Annotation>(SkipBadElementsImpl(3)),
            "articles",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SuggestedBrandResponse)"

    override fun fromJson(reader: JsonReader): SuggestedBrandResponse? {
        // Starts with every bit set. Reading key 2, 3 or 4 clears bit 2, 3 or 4, which are the
        // constructor parameter positions of searchPhrase, logoUrl and count.
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        var searchPhrase: String? = null
        var logoUrl: String? = null
        var count: Int? = null
        var articles: List<SuggestedBrandArticleResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    searchPhrase = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null still counts as supplied.
                    mask0 = mask0 and 0x0000000000000004.inv().toInt()
                }
                3 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000000000008.inv().toInt()
                }
                4 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000000000010.inv().toInt()
                }
                5 -> {
                    articles =
                        listOfSuggestedBrandArticleResponseAtSkipBadElementsAdapter.fromJson(reader)
                    if (articles == null) {
                        throw Util.unexpectedNull("articles", "articles", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -29 is -1 with bits 2, 3 and 4 (0x1C = 28) cleared, so all three optional keys were
        // present. Example: JSON lacking only logo_url leaves bit 3 set, gives mask0 = -1 & ~0x4 &
        // ~0x10 = -21, and takes the else branch.
        if (mask0 == -29) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (articles == null) {
                throw Util.missingProperty("articles", "articles", reader)
            }
            return SuggestedBrandResponse(id, name, searchPhrase, logoUrl, count, articles)
        } else {
            // Reflects the Kotlin defaults constructor, whose parameters are the six properties,
            // then an Int mask, then the marker. It is looked up on first need and stored for
            // later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SuggestedBrandResponse> =
                this.constructorRef ?: SuggestedBrandResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Missing required keys raise the same missingProperty errors as in the direct branch,
            // before any reflective call.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (articles == null) {
                throw Util.missingProperty("articles", "articles", reader)
            }
            // Set bits in mask0 tell the constructor which parameters take their declared default,
            // so an absent count becomes null. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                    searchPhrase,
                    logoUrl,
                    count,
                    articles,
                mask0,
                null,
            )
        }
    }

    /**
     * All six keys are written in a fixed order. Null optional values go to the nullable adapters,
     * so whether they appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SuggestedBrandResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("search_phrase")
        nullableStringAdapter.toJson(writer, value_.searchPhrase)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("articles")
        listOfSuggestedBrandArticleResponseAtSkipBadElementsAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    /**
     * Marked volatile so a constructor stored by one thread is visible to others. Concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SuggestedBrandResponse>? = null
}
