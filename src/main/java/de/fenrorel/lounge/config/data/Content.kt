/*
 * A JSON object holding the customer care email, read from key customercare_email; if the key is
 * absent, the value is null.
 */
package de.fenrorel.lounge.config.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Content(@Json(name = "customercare_email") val customerCareEmail: String? = null)
