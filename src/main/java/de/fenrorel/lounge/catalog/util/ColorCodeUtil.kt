/*
 * Holds two lookup tables keyed by the same numeric color code strings: one gives a color's name
 * string resource and the other its icon. The codes run in steps of 50 from 0 to 800, then 900 and
 * 950, which share the multi entries.
 */
package de.fenrorel.lounge.catalog.util

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.catalog.R as CatalogR

object ColorCodeUtil {

    /**
     * CatalogDeepLinkParser accepts a numeric color token only if it is a key here, and its
     * colorCodeMap lists the same names in reverse. A new color therefore needs an entry in both
     * places.
     */
    val colorNames: Map<String, Int> = mapOf(
        "0" to R.string.filters_color_white,
        "50" to R.string.filters_color_beige,
        "100" to R.string.filters_color_grey,
        "150" to R.string.filters_color_silver,
        "200" to R.string.filters_color_yellow,
        "250" to R.string.filters_color_gold,
        "300" to R.string.filters_color_red,
        "350" to R.string.filters_color_orange,
        "400" to R.string.filters_color_purple,
        "450" to R.string.filters_color_pink,
        "500" to R.string.filters_color_blue,
        "550" to R.string.filters_color_turquoise,
        "600" to R.string.filters_color_green,
        "650" to R.string.filters_color_olive,
        "700" to R.string.filters_color_brown,
        "750" to R.string.filters_color_petrol,
        "800" to R.string.filters_color_black,
        "900" to R.string.filters_color_multi,
        "950" to R.string.filters_color_multi
    )

    /**
     * Uses the same keys as colorNames, so a code added there needs an icon here too.
     */
    val colorIcons: Map<String, Int> = mapOf(
        "0" to CatalogR.mipmap.ic_white,
        "50" to CatalogR.mipmap.ic_beige,
        "100" to CatalogR.mipmap.ic_grey,
        "150" to CatalogR.mipmap.ic_silver,
        "200" to CatalogR.mipmap.ic_yellow,
        "250" to CatalogR.mipmap.ic_gold,
        "300" to CatalogR.mipmap.ic_red,
        "350" to CatalogR.mipmap.ic_orange,
        "400" to CatalogR.mipmap.ic_purple,
        "450" to CatalogR.mipmap.ic_pink,
        "500" to CatalogR.mipmap.ic_blue,
        "550" to CatalogR.mipmap.ic_turqoise,
        "600" to CatalogR.mipmap.ic_green,
        "650" to CatalogR.mipmap.ic_olive,
        "700" to CatalogR.mipmap.ic_brown,
        "750" to CatalogR.mipmap.ic_petrol,
        "800" to CatalogR.mipmap.ic_black,
        "900" to CatalogR.mipmap.ic_multi,
        "950" to CatalogR.mipmap.ic_multi
    )
}
