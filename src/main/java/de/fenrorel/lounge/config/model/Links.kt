/*
 * Holds links from the country config JSON; a missing newsletter_privacy key leaves the page null.
 */
package de.fenrorel.lounge.config.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class Links(
    @Json(name = "newsletter_privacy") val newsletterPrivacyPage: String? = null,
)
