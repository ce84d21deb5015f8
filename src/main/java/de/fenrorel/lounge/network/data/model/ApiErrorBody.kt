/*
 * Holds a parsed error response with three optional string fields and the raw body text, which
 * defaults to an empty string.
 */
package de.fenrorel.lounge.network.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import errors.ErrorBody

@Keep
@JsonClass(generateAdapter = true)
data class ApiErrorBody(
    val code: String? = null,
    val status: String? = null,
    val message: String? = null,
    override val rawBody: String = ""
) : ErrorBody
