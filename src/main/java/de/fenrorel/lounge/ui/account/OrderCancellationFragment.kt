/*
 * Lets the user cancel some or all articles of an order passed as an argument. onViewCreated fills
 * the adapter with every article of every group, sets the banners and leaves submit disabled. The
 * adapter reports selection changes and reason taps through the CancellationArticleCallback
 * methods, and updateReasonState enables submit once each selected article has a reason. On
 * submit, cancelSelectedArticles sends one cancel request through the presenter and dispatches a
 * tracking event. The presenter is attached in onStart and detached in onStop.
 */
package de.fenrorel.lounge.ui.account

import account.CancellationArticleCallback
import app.account.OrderCancelErrorHandler
import app.account.OrderCancelHandler
import app.account.OrderCancelReasonSheet
import app.account.OrderCancellationPresenter
import app.account.OrderCancellationView
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.ArgumentDelegate
import cancellation.CancellationAdapter
import databinding.OrderCancellationFragmentBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.order.data.model.OrderCancelability
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import impression.tracking.SeparatorItemDecoration as DividerDecoration
import app.customer.sync.GaEvent
import javax.inject.Inject
import labels.TrackingLabel
import app.order.overview.OrderDetailUiModel
import app.ui.base.Tracker as OrderTracker
import resources.ResourceProvider
import trackingitems.CancelledArticle
import viewbinding.viewBinding

class OrderCancellationFragment : Hilt_OrderCancellationFragment(), OrderCancellationView, CancellationArticleCallback {
    private val orderViewModelDelegate = ArgumentDelegate<OrderDetailUiModel>(null, null, OrderDetailUiModel::class.java, false)
    private val bindingDelegate = viewBinding(OrderCancellationFragmentBinding::bind)

    var orderViewModel: OrderDetailUiModel by orderViewModelDelegate
    val binding: OrderCancellationFragmentBinding by bindingDelegate

    @Inject
    lateinit var presenter: OrderCancellationPresenter

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var tracker: OrderTracker

    /**
     * Assigned in onViewCreated; cancelSelectedArticles and updateReasonState read it, so they
     * must not run before the view is created.
     */
    lateinit var cancellationAdapter: CancellationAdapter

    override val layoutRes: Int
        get() = R.layout.order_cancellation_fragment

    override fun getToolbarId(): Int = R.id.order_cancellation_toolbar

    fun cancelSelectedArticles() {
        val presenter = presenter
        val order = orderViewModel
        val allArticles = cancellationAdapter.items
        val selectedArticles = allArticles.filter { it.isSelected }
        // Selected articles without an id are dropped, so a selection made only of such articles
        // takes the empty-list path below.
        val articleIds = selectedArticles.mapNotNull { it.id }
        if (articleIds.isEmpty()) {
            // The empty case shows a mapped error message through the presenter's view, reports an
            // IllegalArgumentException to the watchdog and sends no request.
            val cancellationView = presenter.requireView() as OrderCancellationView
            val message = presenter.errorMessageMapper
                .errorMessage(BusinessOperationException(ErrorCodes.ORDERS_CANCELLING_EMPTY_ARTICLE_LIST, null, null))
            cancellationView.showMessage(message)
            presenter.watchdog.error(IllegalArgumentException("Tried to cancel empty articles list"))
            return
        }
        // The tracking event below is sent right after subscribing, without waiting for either
        // result handler.
        // The request carries one reason: the one chosen for the first selected article that has one.
        val reason = selectedArticles.firstNotNullOfOrNull { it.cancellationReasonUiModel?.reasonId }.orEmpty()
        // The ids are copied into a new ArrayList for the request; success and failure go to the
        // two handlers, both given the presenter.
        presenter.subscribeSingle(
            presenter.orderRepository.cancelOrder(order.orderNumber, reason, ArrayList(articleIds)),
            OrderCancelHandler(presenter),
            OrderCancelErrorHandler(presenter)
        )

        // Only articles with both a config and a simple SKU are tracked
        val cancelledArticles = selectedArticles.mapNotNull { article ->
            val configSku = article.sku
            val simpleSku = article.simple?.sku
            if (configSku != null && simpleSku != null) CancelledArticle(configSku, simpleSku) else null
        }
        // Config SKUs and simple SKUs are each joined with semicolons through TrackingLabel
        // transforms 0 and 1. The order label counts only tracked articles: three selected, one
        // lacking a simple SKU, gives trackingName;2.
        val configSkus = cancelledArticles.joinToString(";", transform = TrackingLabel(0))
        val orderLabel = "${order.trackingName};${cancelledArticles.size}"
        val simpleSkus = cancelledArticles.map { it.simpleSku }.joinToString(";", transform = TrackingLabel(1))
        presenter.trackingBus.dispatch(GaEvent(configSkus, simpleSkus, orderLabel))
    }

    override fun onSelectionChanged() = updateReasonState()

    /** The submit button is enabled while articles are selected and each of them has a reason. */
    fun updateReasonState() {
        val selected = cancellationAdapter.items.filter { it.isSelected }
        binding.submitButton.isEnabled = selected.isNotEmpty() && selected.all { it.cancellationReasonUiModel != null }
    }

    /** Opens the reason sheet for one article; the sheet writes the chosen reason back (ClickRouter kind 6). */
    override fun onReasonClicked(position: Int) {
        val sheet = OrderCancelReasonSheet()
        sheet.articlePosition = position
        sheet.show(childFragmentManager, OrderCancelReasonSheet::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Tracks the screen on each start, so returning from another screen counts again.
        tracker.trackScreen(ScreenNames.ORDERS_CANCELLATION)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.order_cancellation_toolbar_title))

        setHomeButtonMode(HomeButtonMode.BACK, false)
        // Back goes through the activity's back dispatcher, so any enabled back callbacks get it
        // before the activity's default handling.
        toolbarController.requireToolbar().setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        with(binding) {
            val order = orderViewModel
            orderCancellationTitle.apply {
                // The parent-order info appears only for a partially cancellable order that
                // belongs to a parent order; every other case hides it.
                if (order.cancelability == OrderCancelability.PARTIAL && order.isPartOfParentOrder) {
                    title = getString(R.string.parent_order_info_title)
                    message = getString(R.string.parent_order_info_message)
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            // Holds whole articles from every article group, flattened in group order, not ids.
            val articleIds = orderViewModel.articleGroups
                .flatMap { it.articles }

            // The second argument is true only for ONLY_FULL orders; this fragment is the
            // adapter's callback.
            cancellationAdapter = CancellationAdapter(
                articleIds,
                orderViewModel.cancelability == OrderCancelability.ONLY_FULL,
                resourceProvider,
                this@OrderCancellationFragment
            )
            showAllButton.run {
                // Shown when there are more than five items or the order can only be cancelled in
                // full: four items on a partial order hide it, six show it.
                isVisible = cancellationAdapter.items.size > 5 || orderViewModel.cancelability == OrderCancelability.ONLY_FULL
                setOnClickListener { cancellationAdapter.selectAll() }
            }
            // The summary shows only for ONLY_FULL orders.
            partialCancellationSummary.isVisible = orderViewModel.cancelability == OrderCancelability.ONLY_FULL

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = cancellationAdapter
                // Index -1 appends the divider after any existing decorations.
                addItemDecoration(DividerDecoration(context, R.drawable.list_divider, 0), -1)
            }

            submitButton.apply {
                // Starts disabled because nothing is selected yet; updateReasonState enables it
                // once the selection and reasons allow.
                isEnabled = false
                setOnClickListener { cancelSelectedArticles() }
            }
        }
    }
}
