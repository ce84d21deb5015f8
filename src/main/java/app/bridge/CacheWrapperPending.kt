package app.bridge

import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import orderoverview.LoadOrderPageAction
import orderoverview.OrderPageCallback
import orderpages.OrderPage
import paging.ImpressionListener
import uris.UriParsing

// CacheWrapper's paging listener over an older order overview (OrderPage, LoadOrderPageAction,
// OrderPageCallback, showLoadingMore, updatePagingState): nothing in the tree builds a CacheWrapper
// over an OrderOverviewFragment; the overview pages through PaginationListener ->
// OrderOverviewPresenter.fetchNextPage now. Text unchanged; out of the build.
internal class CacheWrapperPending(@JvmField val kind: Int, @JvmField var target: Any?) : ImpressionListener {

    override fun getItemCount(): Int {
        return (target as OrderOverviewFragment).orderOverviewAdapter.items.size
    }

    override fun showPage(page: Int) {
        val fragment = target as OrderOverviewFragment
        val orderPresenter = fragment.presenter
        val currentPage = orderPresenter.currentOrderPage as OrderPage
        val nextPageUrl = currentPage.nextPageUrl
        // A new page is requested only when the current page has a next URL. Its scheme is forced
        // to https. Paging state is updated in either case.
        if (nextPageUrl != null) {
            (orderPresenter.requireView() as OrderOverviewFragment).showLoadingMore(true)
            val uri = UriParsing.parseOrNull(nextPageUrl)
            val httpsUri = uri?.buildUpon()?.scheme("https")?.build()
            val url = httpsUri.toString()
            val dispatcherProvider = orderPresenter.dispatcherProvider()
            val loadAction = LoadOrderPageAction(orderPresenter, url, null)
            orderPresenter.subscribe(
                com.bumptech.glide.d_2.q(dispatcherProvider.io, loadAction),
                OrderPageCallback(orderPresenter, 0),
                OrderPageCallback(orderPresenter, 1)
            )
        }
        fragment.updatePagingState()
    }

}
