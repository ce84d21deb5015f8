/*
 * Password reset credentials whose fields use the snake_case JSON keys one_time_password and
 * new_password.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordCredentials(
    @field:Json(name = "one_time_password") val oneTimePassword: String,
    @field:Json(name = "new_password") val newPassword: String
) : AuthenticationCredentials()
