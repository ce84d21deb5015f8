/*
 * Holds the order overview screen state: a next-page value, order and recommendation lists, the
 * active filter, a message alert and footer text.
 */
package app.order.overview

import articlegroup.ArticleGroupListDefaults
import kotlinx.collections.immutable.ImmutableList
import app.functions.Indicator
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

data class OrderOverviewUiModel(
    val nextPage: String? = null,
    val orders: ImmutableList<Any> = ArticleGroupListDefaults.EMPTY,
    val recommendedArticles: ImmutableList<*> = ArticleGroupListDefaults.EMPTY,
    val currentFilter: OrderFilterUiModel? = null,
    val messageInfoAlert: Nothing? = null,
    val footerText: Indicator? = null
)
