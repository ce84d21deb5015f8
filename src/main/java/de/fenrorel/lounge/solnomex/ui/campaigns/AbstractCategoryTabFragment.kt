/*
 * Base for category tab fragments, holding late-set helpers, a view model shared through the
 * parent fragment, and abstract hooks for refreshing, campaign updates and selection.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import androidx.fragment.app.viewModels

import base.BaseFragment

import state.StateFlowHolder

import analytics.AnalyticsTracker

import campaigns.CampaignsUiModel

import de.fenrorel.lounge.reminder.ReminderHelper

import navigation.CategoryNavigator

abstract class AbstractCategoryTabFragment : BaseFragment() {

    /**
     * These lateinit fields must be assigned before first access, or reading them throws.
     */
    lateinit var reminderHelper: ReminderHelper
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var stateHolder: StateFlowHolder
    lateinit var navigator: CategoryNavigator

    /**
     * Owned by the parent fragment, so tabs under the same parent share one instance.
     */
    val viewModel: CategoryTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    abstract fun refresh()

    abstract fun getCategoryName(): String

    abstract fun updateCampaigns(
        campaigns: CampaignsUiModel,
        isRefresh: Boolean,
    )

    abstract fun onCategorySelected(categoryName: String)

    abstract fun onTabSelected(position: Int)
}
