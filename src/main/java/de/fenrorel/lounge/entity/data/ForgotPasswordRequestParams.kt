/*
 * Holds a single email value that Moshi maps to JSON through a generated adapter.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequestParams(
    val email: String,
)
