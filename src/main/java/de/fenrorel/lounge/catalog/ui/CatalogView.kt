/*
 * Screen contract for the catalog: set the whole model and article count, append pages of
 * articles, report loading and more pages, show expired, upcoming or empty states, and drive the
 * my-filter toggle.
 */
package de.fenrorel.lounge.catalog.ui

import de.fenrorel.lounge.ui.base.BaseView

interface CatalogView : BaseView {

    fun setModel(model: CatalogViewModel)

    fun setArticleCount(count: Int)

    fun redirectToUpcoming(campaignIdentifier: String)

    fun showCampaignExpiredError()

    fun addArticles(articles: List<CatalogArticleViewModel>)

    fun showNoArticlesError()

    fun setPaginationStatus(isLoading: Boolean, hasMore: Boolean)

    fun showMyFilterToggle()

    fun hideMyFilterToggle()

    fun toggleMyFilter(enabled: Boolean)

    fun enableMyFilter()

    fun disableMyFilter()

    fun setMyFilterErrorVisibility(errorVisible: Boolean)

    fun updateFilterModel(model: FilterViewModel)

}
