/*
 * Holds a category or color filter value, read from the snake_case keys category_filter and
 * color_filter.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json

class Filter {

    @Json(name = "category_filter") var categoryFilter: String? = null
        private set

    @Json(name = "color_filter") var colorFilter: String? = null
        private set

}
