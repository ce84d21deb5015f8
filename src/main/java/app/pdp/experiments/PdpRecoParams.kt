/*
 * Collects the inputs for a recommendation request: campaign id, an untyped query map, source
 * type, optional config SKU and genders.
 */
package app.pdp.experiments

import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender

data class PdpRecoParams(
    val campaignId: String,
    val queryMap: Map<*, *>,
    val productConfigSku: String?,
    val type: ArticleSource,
    val productGender: String?,
    val tabGender: UserGender?
)
