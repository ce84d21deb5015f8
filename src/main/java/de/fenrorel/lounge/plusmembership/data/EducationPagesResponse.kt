/*
 * Holds the parsed page: the two logos and the image are optional and default to null, while
 * title, description, cta, benefits and footer are required.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EducationPagesResponse(
    @field:Json(name = "logo_light_theme")
    val lightThemeLogo: Image? = null,
    @field:Json(name = "logo_dark_theme")
    val darkThemeLogo: Image? = null,
    val title: String,
    val description: String,
    val image: Image? = null,
    val cta: Cta,
    val benefits: List<Benefit>,
    val footer: String
)
