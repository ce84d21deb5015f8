/*
 * Holds the account overview's greeting text, optional loyalty tier, an action list whose element
 * type is unconstrained, and optional order bundling status.
 */
package app.account

import kotlinx.collections.immutable.ImmutableList
import de.fenrorel.lounge.order.data.model.OrderBundlingStatus
import app.loyalty3.CodeLabelPair

data class UserAccountOverviewUiModel(
    val greetingText: String,
    val loyaltyTier: CodeLabelPair?,
    val actionsList: ImmutableList<*>,
    val orderBundlingStatus: OrderBundlingStatus?
)
