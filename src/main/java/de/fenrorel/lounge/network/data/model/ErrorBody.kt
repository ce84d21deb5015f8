/*
 * Holds the message, status and code from an error response, and each one is optional.
 */
package de.fenrorel.lounge.network.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ErrorBody(
    val message: String? = null,
    val status: String? = null,
    val code: String? = null
)
