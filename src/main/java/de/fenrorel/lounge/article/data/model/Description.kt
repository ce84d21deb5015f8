/*
 * Moshi-mapped optional headline plus string elements, defaulting to an empty list.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Description(
    val headline: Headline? = null,
    val elements: List<String> = emptyList(),
)
