/*
 * Routes the results of the order overview's asynchronous loads back to the presenter and its
 * fragment, with caseIndex choosing which result an instance handles. Cases 0 and 3 receive order
 * pages: 3 replaces the held page and sets the all-orders filter, while 0 appends a further page.
 * Cases 1, 2 and 4 receive load failures, hide the progress and log the failure, and 2 and 4 also
 * show a mapped message. When the first page is empty, case 3 starts a recommendations load whose
 * result comes back as case 5 and whose failure reaches the else branch.
 */
package app.account

import android.view.View
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.text.formatString
import app.order.overview.OrderOverviewUiModel
import app.ui.base.CommonUtils
import app.base.completeExceptionally
import factories.GroupFactory
import de.fenrorel.lounge.R
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class OrderOverviewHandler(
    val presenter: OrderOverviewPresenter,
    val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * The argument is cast without a check, so each instance must be subscribed only to the type
     * its caseIndex expects: an OrderOverviewUiModel for 0 and 3, a
     * RecommendedArticlesCarouselUiModel for 5, and a Throwable for every other case.
     */
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                val orderOverviewUiModel = it as OrderOverviewUiModel
                (presenter.requireView() as OrderOverviewFragment).run {
                    presenter.run {
                        setProgressVisible(false)
                        // Merges a fetched page into the held one. The fetched orders are listed
                        // after the held ones, nextPage comes from the fetch, and the active
                        // filter is kept.
                        currentOrderPage = OrderOverviewUiModel(
                            nextPage = orderOverviewUiModel.nextPage,
                            orders = GroupFactory.toImmutable(currentOrderPage.orders + orderOverviewUiModel.orders),
                            currentFilter = currentOrderPage.currentFilter
                        )
                        // For example, a held page with orders A and B plus a fetched page with C
                        // and nextPage 3 shows A, B, C. The filter's displayName goes through
                        // formatLabel and must be non-null, since !! throws otherwise.
                        showOrdersContent(
                            buildVisibleStatusText(currentOrderPage.orders),
                            formatLabel(currentOrderPage.currentFilter?.displayName!!),
                            currentOrderPage.orders
                        )
                    }
                }
            }


            4 -> {
                val throwable = it as Throwable
                (presenter.requireView() as OrderOverviewFragment).run {
                    setProgressVisible(false)
                    val errorMessage = presenter.errorMessageMapper.errorMessage(throwable)
                    showMessage(errorMessage)
                    presenter.watchdog.error("loading order overview failed", throwable)
                }
            }
            // Unlike cases 2 and 4, a next-page failure shows no message here; the throwable is
            // handed to completeExceptionally together with the presenter.
            1 -> {
                val throwable = it as Throwable
                (presenter.requireView() as OrderOverviewFragment).run {
                    setProgressVisible(false)
                    CommonUtils.completeExceptionally(presenter, throwable)
                    presenter.watchdog.error("loading next order page failed", throwable)
                }
            }
            2 -> {
                val throwable = it as Throwable
                (presenter.requireView() as OrderOverviewFragment).run {
                    setProgressVisible(false)
                    val errorMessage = presenter.errorMessageMapper.errorMessage(throwable)
                    showMessage(errorMessage)
                    presenter.watchdog.error("loading order per year failed", throwable)
                }
            }
            3 -> {
                val orderOverviewUiModel = it as OrderOverviewUiModel
                (presenter.requireView() as OrderOverviewFragment).run {
                    setProgressVisible(false)
                    binding.progressView.hide()
                    presenter.run {
                        // The fetched page is kept as it is except for its filter, which becomes
                        // the all-orders filter with no start or end date, replacing any earlier
                        // filter.
                        currentOrderPage = orderOverviewUiModel.copy(
                            currentFilter = OrderFilterUiModel(
                                resourceProvider.getString(R.string.av_orders_filter_all),
                                null,
                                null
                            )
                        )
                        if (currentOrderPage.orders.isNotEmpty()) {
                            // Unlike case 0, the display name is shown without formatLabel.
                            showOrdersContent(
                                buildVisibleStatusText(currentOrderPage.orders),
                                currentOrderPage.currentFilter?.displayName!!,
                                currentOrderPage.orders
                            )
                        } else {
                            // An empty first page shows the empty-state view and then loads
                            // recommendations; new handler instances with cases 5 and 6 receive
                            // the result and the failure.
                            binding.orderOverviewEmpty.root.visibility = View.VISIBLE
                            subscribeSingle(
                                single = com.bumptech.glide.d_2.q(
                                    dispatchers.io,
                                    // The top sellers of the recommendations holder (AwaitOwnerJob).
                                    { AwaitOwnerJob(presenter)() }
                                ),
                                onSuccess = OrderOverviewHandler(presenter, 5),
                                onError = OrderOverviewHandler(presenter, 6)
                            )
                        }
                    }
                }
            }
            5 -> {
                val recommendedArticlesCarouselUiModel =
                    it as RecommendedArticlesCarouselUiModel
                (presenter.requireView() as OrderOverviewFragment).run {
                    val articles = recommendedArticlesCarouselUiModel.articles
                    val size = articles.size
                    // The header's content description joins the header text and the plural order
                    // count; for example, with 3 articles the quantity string for 3 is formatted
                    // with the argument "3".
                    binding.orderOverviewEmpty.progressHeader.heading.contentDescription = StringBuilder()
                        .append(
                            orderInfoProvider.resourceProvider.getString(R.string.txt_my_orders_header)
                        )
                        .append(" ")
                        .append(
                            formatString(
                                orderInfoProvider.resourceProvider.getQuantityString(
                                    R.plurals.num_your_orders,
                                    size
                                ),
                                args = arrayOf(size.toString())
                            )
                        )
                        .toString()
                    // Only CatalogArticleUiModel entries are listed, while size above counts every
                    // article, so the two can differ.
                    recommendedItems.value.submitList(articles.filterIsInstance<CatalogArticleUiModel>())
                }
            }
            else -> {
                // Reached for case 6 and for any unlisted index; it sets the visibility of the
                // empty state's header root and logs the failure.
                val throwable = it as Throwable
                (presenter.requireView() as OrderOverviewFragment).binding.orderOverviewEmpty.progressHeader.root.visibility =
                    8
                presenter.watchdog.error("loading topseller failed", throwable)
            }
        }
    }
}
