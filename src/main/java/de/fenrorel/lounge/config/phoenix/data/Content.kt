package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import com.squareup.moshi.Json as p_2
import com.squareup.moshi.JsonClass as u_2

/**
 * Defaults to null, so callers must handle a missing email.
 */
@Keep
@u_2(generateAdapter = true)
data class Content(
    @p_2(name = "customercare_email")
    val customerCareEmail: String? = null
)
