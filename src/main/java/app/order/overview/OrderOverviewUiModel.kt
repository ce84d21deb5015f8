package app.order.overview

import articlegroup.ArticleGroupListDefaults
import kotlinx.collections.immutable.ImmutableList as CampaignList
import app.functions.Indicator
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

/**
 * messageInfoAlert is typed Nothing?, so it can only ever be null; both lists default to empty.
 */
data class OrderOverviewUiModel(
    val nextPage: String? = null,
    val orders: CampaignList<Any> = ArticleGroupListDefaults.EMPTY,
    val recommendedArticles: CampaignList<*> = ArticleGroupListDefaults.EMPTY,
    val currentFilter: OrderFilterUiModel? = null,
    val messageInfoAlert: Nothing? = null,
    val footerText: Indicator? = null
)
