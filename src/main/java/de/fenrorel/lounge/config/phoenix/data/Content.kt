/*
 * Holds the optional customer care email, which a Moshi-generated adapter reads from the JSON key
 * customercare_email.
 */
package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Content(
    @Json(name = "customercare_email")
    val customerCareEmail: String? = null
)
