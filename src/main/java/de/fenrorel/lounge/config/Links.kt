/*
 * Moshi model that maps the newsletter_privacy key to a nullable link.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class Links(
    @field:Json(name = "newsletter_privacy")
    val newsletterPrivacyPage: String? = null
)
