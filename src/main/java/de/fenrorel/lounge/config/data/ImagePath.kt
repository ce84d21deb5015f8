/*
 * A JSON object with three optional media base paths; any missing key becomes null, and
 * AppConfigConverter then keeps the MediaBaseUrls default for it.
 */
package de.fenrorel.lounge.config.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ImagePath(
    val videoPath: String? = null,
    val videoPreviewPath: String? = null,
    val zalandoArticleImagePath: String? = null,
)
