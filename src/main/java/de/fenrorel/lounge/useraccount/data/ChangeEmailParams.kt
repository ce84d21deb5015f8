/*
 * Pairs an email with a password, both non-null strings stored under the keys email and password.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailParams(
    @field:Json(name = "email")
    val email: String,
    @field:Json(name = "password")
    val password: String
)
