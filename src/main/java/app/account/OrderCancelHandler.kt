/*
 * Handles the result and the failure of an order cancellation on the cancellation screen. The
 * success handler splits the articles by whether each was accepted. If all were accepted, it shows
 * a message and goes back. Otherwise it goes back and posts messages on the order details
 * fragment, listing the rejected article ids in an error-styled alert. The error handler maps the
 * throwable to a message for the view and reports it to the watchdog.
 */
package app.account

import de.fenrorel.lounge.lux.alert.InlineAlertTypes as AlertType
import app.order.overview.OrderCancellationUiModel
import app.order.overview.OrderMessageUiModel
import de.fenrorel.lounge.ui.account.OrderCancellationFragment
import de.fenrorel.lounge.ui.account.OrderDetailsFragment

internal class OrderCancelHandler(
    private val presenter: OrderCancellationPresenter,
) : (OrderCancellationUiModel) -> Unit {

    override fun invoke(uiModel: OrderCancellationUiModel) {
        val articles = uiModel.articles
        // There are three cases: none rejected, some rejected, or all rejected; for example, 3
        // articles with 1 rejected take the partial branch, since 1 < 3.
        if (articles.any { !it.accepted }) {
            val notAcceptedArticles = articles.filter { !it.accepted }
            // Only part of the articles could be cancelled
            if (notAcceptedArticles.size < articles.size) {
                (presenter.requireView() as OrderCancellationFragment).run {
                    // Requires an OrderDetailsFragment among the activity's fragments, because the
                    // lookup result is cast without a null check and the cast throws if none is
                    // found.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    (requireActivity().supportFragmentManager.fragments.firstOrNull { it is OrderDetailsFragment } as OrderDetailsFragment).run {
                        showMessageDetailed(getString(2131952506))
                        showInfoMessage(OrderMessageUiModel(getString(2131952470)))
                        showInfoMessage(
                            OrderMessageUiModel(
                                "${getString(2131952504)}\n${articleGroupsLabel(ArrayList(notAcceptedArticles.map { it.id }))}",
                                AlertType.ERROR.icon,
                                AlertType.ERROR.backgroundColor
                            )
                        )
                        binding.scrollView.smoothScrollTo(0, 0)
                    }
                }
            } else {
                (presenter.requireView() as OrderCancellationFragment).run {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    (requireActivity().supportFragmentManager.fragments.firstOrNull { it is OrderDetailsFragment } as OrderDetailsFragment).run {
                        // Every article was rejected, so the error alert lists all article ids
                        // rather than a filtered subset.
                        showMessage(getString(2131952466))
                        showInfoMessage(
                            OrderMessageUiModel(
                                "${getString(2131952504)}\n${articleGroupsLabel(ArrayList(articles.map { it.id }))}",
                                AlertType.ERROR.icon,
                                AlertType.ERROR.backgroundColor
                            )
                        )
                        binding.scrollView.smoothScrollTo(0, 0)
                    }
                }
            }
        } else {
            (presenter.requireView() as OrderCancellationFragment).run {
                // The message is shown on the cancellation screen before going back, unlike the
                // other branches, which post to the details fragment.
                showMessageDetailed(getString(2131952506))
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

internal class OrderCancelErrorHandler(
    private val presenter: OrderCancellationPresenter,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val view = presenter.requireView() as OrderCancellationView
        val message = presenter.errorMessageMapper.errorMessage(error)
        view.showMessage(message)
        presenter.watchdog.error("cancelling order failed", error)
    }
}
