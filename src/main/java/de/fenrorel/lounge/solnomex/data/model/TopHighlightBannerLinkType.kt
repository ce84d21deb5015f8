/*
 * Banner link targets, read by Moshi from the JSON names CAMPAIGN, TAB and URL.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class TopHighlightBannerLinkType {
    @Json(name = "CAMPAIGN")
    Campaign,
    @Json(name = "TAB")
    CategoryTab,
    @Json(name = "URL")
    Url
}
