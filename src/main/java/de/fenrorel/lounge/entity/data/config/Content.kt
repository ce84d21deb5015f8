/*
 * Reads the JSON key customercare_email into customerCareEmail, which is nullable.
 */
package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Content(
        @Json(name = "customercare_email") val customerCareEmail: String? = null
)
