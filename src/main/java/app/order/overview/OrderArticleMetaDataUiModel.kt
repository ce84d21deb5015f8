/*
 * Holds nullable article metadata (identity, campaign, state, cancelability and delivery window)
 * along with an immutable media list from which the URLs are derived.
 */
package app.order.overview

import de.fenrorel.lounge.order.data.model.OrderArticleState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class OrderArticleMetaDataUiModel(
    val id: String?,
    val name: String?,
    val campaignId: String?,
    val campaignName: String?,
    val mediaList: ImmutableList<OrderArticleMetaDataMediaUiModel>,
    val articleState: OrderArticleState?,
    val isCancelable: Boolean?,
    val deliveryDateFrom: String?,
    val deliveryDateTo: String?,
) {

    /**
     * Rebuilt on every read by mapping mediaList in order, so two media entries always give two
     * URLs, and each read builds a new list.
     */
    val mediaUrls: ImmutableList<String>
        get() = mediaList.map { media -> media.url }.toImmutableList()
}
