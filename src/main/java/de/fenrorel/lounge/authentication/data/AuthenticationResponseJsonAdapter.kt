/*
 * Converts AuthenticationResponse to and from a JSON object with snake_case keys for Moshi.
 * fromJson reads keys in any order into locals through two shared nullable adapters, skipping
 * unknown keys, then copies them onto a fresh instance built with the no-argument constructor;
 * toJson writes the four keys back in a fixed order.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.util3.HashUtils

class AuthenticationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationResponse>() {
    /**
     * The order here fixes the indices selectName returns below: 0 is id_token, 3 is expires_in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id_token", "access_token", "refresh_token", "expires_in")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "idToken"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, matching the nullable Long field.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType, setOf(), "expiresIn")

    override fun toString(): String {
        return HashUtils.newBuilderWith(44, "GeneratedJsonAdapter(AuthenticationResponse)")
    }

    override fun fromJson(reader: JsonReader): AuthenticationResponse {
        reader.beginObject()
        var idToken: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idToken = nullableStringAdapter.fromJson(reader)
                1 -> accessToken = nullableStringAdapter.fromJson(reader)
                2 -> refreshToken = nullableStringAdapter.fromJson(reader)
                3 -> expiresIn = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }}}
        reader.endObject()
        // A key absent from the JSON leaves its local null, so the matching field ends up null; a
        // key that appears twice keeps its last value.
        return AuthenticationResponse().also {
            it.idToken = idToken
            it.accessToken = accessToken
            it.refreshToken = refreshToken
            it.expiresIn = expiresIn
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written in the order above, null fields included.
        writer.beginObject()
        writer.name("id_token")
        nullableStringAdapter.toJson(writer, value_.idToken)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }
}
