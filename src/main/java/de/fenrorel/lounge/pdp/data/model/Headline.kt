/*
 * Lists the kinds of description headline. Each is bound to a snake_case JSON string, so a Kotlin
 * name such as DELIVERY_SCOPE can differ from its wire value.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json

enum class Headline {
    @Json(name = "details") DETAILS,
    @Json(name = "care") CARE,
    @Json(name = "scope_of_delivery") DELIVERY_SCOPE,
    @Json(name = "material") MATERIAL,
    @Json(name = "measures") MEASURES,
    @Json(name = "award") AWARD,
    @Json(name = "tech_details") TECH_DETAILS,
    @Json(name = "warranty") WARRANTY
}
