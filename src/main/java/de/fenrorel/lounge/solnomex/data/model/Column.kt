/*
 * One grid cell: size strings w and h, x/y position defaulting to 0, an optional ref, and images
 * keyed by string.
 */
package de.fenrorel.lounge.solnomex.data.model

import de.fenrorel.lounge.data.rest.json.LowercaseImageObjectMap

class Column(
    val w: String? = null,
    val h: String? = null,
    val x: Int = 0,
    val y: Int = 0,
    val ref: String? = null,
    @LowercaseImageObjectMap val images: Map<String, CampaignImages>? = null
)
