/*
 * Holds three optional media path strings, which a Moshi-generated adapter reads from JSON.
 */
package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ImagePath(
    val videoPath: String? = null,
    val videoPreviewPath: String? = null,
    val zalandoArticleImagePath: String? = null
)
