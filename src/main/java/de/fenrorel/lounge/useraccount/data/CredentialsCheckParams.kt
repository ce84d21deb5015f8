/*
 * Holds an email and password for a credentials check; the password is serialized under the JSON
 * key secret.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsCheckParams(
    @field:Json(name = "email")
    val email: String,
    @field:Json(name = "secret")
    val password: String
)
