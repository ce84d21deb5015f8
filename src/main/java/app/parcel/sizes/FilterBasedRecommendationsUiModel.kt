/*
 * Pairs a SuggestedFilter and a required campaign id with an optional product SKU, tab gender and
 * product gender, as a ColorSpaceImpl.
 */
package app.parcel.sizes

import app.pdp.experiments.SuggestedFilter
import de.fenrorel.lounge.customer.data.UserGender

data class FilterBasedRecommendationsUiModel(
    val filter: SuggestedFilter,
    val productConfigSku: String?,
    val tabGender: UserGender?,
    val productGender: String?,
    val campaignId: String,
) : ColorSpaceImpl
