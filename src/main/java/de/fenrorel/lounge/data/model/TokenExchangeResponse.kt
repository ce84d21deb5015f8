/*
 * Response body with one nullable otp string, read and written by a generated Moshi adapter.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TokenExchangeResponse(
    val otp: String?
)
