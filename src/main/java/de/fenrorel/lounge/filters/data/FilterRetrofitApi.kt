package de.fenrorel.lounge.filters.data

import de.fenrorel.lounge.tracing.RequestTrace

import mk.t_2

import xn.f
import xn.u_2
import xn.x_2
import xn.y_2

/**
 * Campaign filter request; queryMap has the HashMap type the converter in this package returns.
 */
interface FilterRetrofitApi {

    @f
    fun getCampaignFilter(
        @y_2 campaignId: String,
        @u_2(encoded = true) queryMap: HashMap<String, String>,
        @x_2 requestTrace: RequestTrace
    ): t_2<FilterResponse>
}
