/*
 * Column lists read from the JSON keys 1, 3 and 4; any of them may be absent.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.Json

data class Grid(
    @field:Json(name = "1") val one: List<Column>? = null,
    @field:Json(name = "3") val three: List<Column>? = null,
    @field:Json(name = "4") val four: List<Column>? = null
)
