/*
 * Resolves a deep-link URI through the view model's link provider and opens the matching account
 * screen, either the orders or the plus membership; any other resolved link is only logged as a
 * warning.
 */
package app.account

import android.net.Uri
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.links.PlusMembership
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.UserAccountLinkHandler(viewModel: UserAccountOverviewViewModel, uri: Uri) {
    when (val link = viewModel.linkProvider.resolve(uri)) {
        is Orders -> viewModel.handleOrdersLink(link.source)
        is PlusMembership -> viewModel.showPlusMembership(AccountSection.PLUS_MEMBERSHIP)
        else -> viewModel.watchdog.warning("$javaClass cannot handle link: $link")
    }
}
