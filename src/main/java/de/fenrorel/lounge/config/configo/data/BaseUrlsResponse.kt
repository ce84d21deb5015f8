/*
 * Holds three optional base URL strings from a JSON object, each null when its key is absent or
 * null.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BaseUrlsResponse(
    @Json(name = "lounge_api") val loungeApi: String? = null,
    @Json(name = "zalando_lounge") val loungeBaseUrl: String? = null,
    @Json(name = "zalando") val zalandoBaseUrl: String? = null,
)
