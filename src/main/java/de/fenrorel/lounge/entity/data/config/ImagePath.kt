/*
 * Three nullable video and image path strings, held by the configuration response's imagePaths
 * property.
 */
package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep

@Keep
data class ImagePath(
        val videoPath: String? = null,
        val videoPreviewPath: String? = null,
        val zalandoArticleImagePath: String? = null
)
