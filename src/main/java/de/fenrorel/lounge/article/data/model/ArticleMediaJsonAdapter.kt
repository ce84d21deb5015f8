/*
 * Parses and writes ArticleMedia as a flat JSON object with five snake_case keys. fromJson accepts
 * the names in any order and routes each through options into one of five local variables. It
 * builds the object only after the closing brace is consumed. toJson always emits the five keys in
 * the same order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleMedia>() {
    /**
     * A name's position in this list is the number selectName returns for it, so "path" is 1 and
     * "alt_text" is 4. The when branches in fromJson rely on that numbering, so reordering names
     * means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("media_type", "path", "character_code", "preview_path", "alt_text")

    private val nullableMediaTypeAdapter: JsonAdapter<MediaType?> =
        moshi.adapter(MediaType::class.java, emptySet(), "mediaType")

    /**
     * This single adapter serves path, previewPath and altText alike, even though it is created
     * with the field name "path".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    private val nullableCharacterTypeAdapter: JsonAdapter<CharacterType?> =
        moshi.adapter(CharacterType::class.java, emptySet(), "characterCode")

    override fun fromJson(reader: JsonReader): ArticleMedia {
        var mediaType: MediaType? = null
        var path: String? = null
        var characterCode: CharacterType? = null
        var previewPath: String? = null
        var altText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Input {"path":"a.jpg","foo":1} sets path to "a.jpg", sends "foo" to the -1 branch,
            // and leaves the other four values null.
            when (reader.selectName(options)) {
                0 -> mediaType = nullableMediaTypeAdapter.fromJson(reader)
                1 -> path = nullableStringAdapter.fromJson(reader)
                2 -> characterCode = nullableCharacterTypeAdapter.fromJson(reader)
                3 -> previewPath = nullableStringAdapter.fromJson(reader)
                4 -> altText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleMedia(mediaType, path, characterCode, previewPath, altText)
    }

    override fun toJson(writer: JsonWriter, value: ArticleMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_type")
        nullableMediaTypeAdapter.toJson(writer, value.mediaType)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("character_code")
        nullableCharacterTypeAdapter.toJson(writer, value.characterCode)
        writer.name("preview_path")
        nullableStringAdapter.toJson(writer, value.previewPath)
        writer.name("alt_text")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ArticleMedia)") }
}
