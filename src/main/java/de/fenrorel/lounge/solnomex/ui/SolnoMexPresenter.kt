/*
 * Drives the campaign overview screen. It loads the view model from a data source, then shows the
 * content or a localized error message, and separately checks for a preliminary cart to show in a
 * dialog. Deep links are resolved through the link service, and canHandleLink and handleLink
 * accept the same three destination kinds: home, category tab and upcoming campaign. The tab
 * helpers find a tab in a loaded view model by its tag or by its ID.
 */
package de.fenrorel.lounge.solnomex.ui

import android.net.Uri

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.links.CategoryTab
import de.fenrorel.lounge.links.Home
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.UpcomingCampaign
import de.fenrorel.lounge.solnomex.domain.SolnoMexDataSource
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabMetaDataViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexViewModel
import de.fenrorel.lounge.preliminarycart.domain.CheckoutDataSource
import de.fenrorel.lounge.preliminarycart.domain.UnknownException
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.ErrorLogger

class SolnoMexPresenter(
    private val solnoMexDataSource: SolnoMexDataSource,
    private val checkoutDataSource: CheckoutDataSource,
    private val linkService: LinkService
) : Presenter<SolnoMexView>() {

    fun loadSolnoMex(enforceServerQuery: Boolean) {
        // Any failure other than a NetworkException falls back to the generic unknown-error
        // message.
        subscribe(
            solnoMexDataSource.getSolnoMex(enforceServerQuery),
            { viewModel -> view.showContent(viewModel) },
            { throwable ->
                when(throwable) {
                    is NetworkException -> view.showError(resourceProvider.getString(R.string.error_network))
                    else -> view.showError(resourceProvider.getString(R.string.error_unknown))
                }
            })
        // This is called directly, not from the content callbacks, so the cart check neither waits
        // on nor depends on the content result.
        checkPreliminaryCart()
    }

    fun getCategoryTabModelByTag(viewModel: SolnoMexViewModel, tag: String?)
            = (viewModel.categoryTabList?.firstOrNull { matchesTag(it, tag) })

    /**
     * Returns 0, the first tab, when the list is null or no tab matches, so callers always get a
     * usable index.
     */
    fun getCategoryTabIndexByTag(viewModel: SolnoMexViewModel, tag: String?)
            = (viewModel.categoryTabList?.indexOfFirst { matchesTag(it, tag) }?.takeIf { it >= 0 } ?: 0)

    fun canHandleLink(uri: Uri) = with(linkService.resolve(uri)) {
        when (this) {
            is Home -> true
            is CategoryTab -> true
            is UpcomingCampaign -> true
            else -> false
        }
    }

    /**
     * A Home link opens the "all" tab, and an upcoming campaign link scrolls within the current
     * tab instead of switching tabs. Any other destination does nothing.
     */
    fun handleLink(uri: Uri, openWithBackStack: Boolean) = when (val destination = linkService.resolve(uri)) {
        is Home -> view.openDeeplinkForCategoryTab(uri, "all", openWithBackStack)
        is CategoryTab -> view.openDeeplinkForCategoryTab(uri, destination.tag, openWithBackStack)
        is UpcomingCampaign -> view.scrollToUpcomingCampaignInCurrentTab(destination.campaignId, uri)
        else -> Unit
    }

    private fun checkPreliminaryCart() {
        // Only an UnknownException is logged. Every other cart error is ignored, and no dialog is
        // shown.
        subscribe(checkoutDataSource.getPreliminaryCart(),
            { preliminaryCart -> view.showPreliminaryCartDialog(preliminaryCart) },
            { throwable ->  when(throwable) {
                is UnknownException -> ErrorLogger.logError(throwable)
                else -> Unit
            }})
    }

    /**
     * A tab matches if either its tag or its ID equals the given value, so a null tag matches only
     * tabs whose tag or ID is null.
     */
    private fun matchesTag(it: CategoryTabMetaDataViewModel, tag: String?) = (it.tag == tag || it.id == tag)
}
