/*
 * Converts AuthToken to and from a JSON object with the keys idToken, accessToken, refreshToken
 * and expiresAt. Reading matches each name against the prebuilt options by index and skips unknown
 * keys. Absent keys leave their field null. Writing emits the four names in a fixed order through
 * the same two value adapters.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {
    /**
     * The order here fixes the indexes 0 to 3 that fromJson's when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idToken",
            "accessToken", "refreshToken", "expiresAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "idToken")

    /**
     * javaObjectType requests boxed Long, so expiresAt can hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresAt")

    override fun toString(): String = "GeneratedJsonAdapter(AuthToken)"

    override fun fromJson(reader: JsonReader): AuthToken {
        reader.beginObject()
        var idToken: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresAt: Long? = null
        // A repeated key overwrites the earlier value, e.g. idToken "a" then idToken "b" yields
        // "b".
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> idToken = this.nullableStringAdapter.fromJson(reader)
                1 -> accessToken = this.nullableStringAdapter.fromJson(reader)
                2 -> refreshToken = this.nullableStringAdapter.fromJson(reader)
                3 -> expiresAt = this.nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unknown key such as "scope", so both its name
                    // and value are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so {} yields an AuthToken with all four fields null.
        return AuthToken(
                idToken = idToken,
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresAt = expiresAt
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthToken?) {
        // Null values are rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        this.nullableStringAdapter.toJson(writer, value.idToken)
        writer.name("accessToken")
        this.nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        this.nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("expiresAt")
        this.nullableLongAdapter.toJson(writer, value.expiresAt)
        writer.endObject()
    }
}
