/*
 * Holds an old and a new password as required strings, sent under the keys old_password and
 * new_password.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordParams(
    @field:Json(name = "old_password")
    val oldPassword: String,
    @field:Json(name = "new_password")
    val newPassword: String
)
