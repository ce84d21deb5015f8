/*
 * Shows a paged list of orders for a chosen filter period. The screen also has a row of period
 * filter chips, an empty state with recommended articles, pull-to-refresh and an error view with
 * retry. The fragment is the presenter's view: onStart attaches it, starts a refresh, refreshes
 * again whenever OrderEvents emits and adds the pagination scroll listener, and onStop undoes the
 * listener and the attachment. onViewCreated builds the adapters and listeners, and the fragment
 * lifecycle runs it before onStart. Loaded orders come back through showOrdersContent, which
 * rebuilds a single list from a header, the orders and an optional footer.
 */
package de.fenrorel.lounge.ui.account

import app.account.OrderOverviewPresenter
import app.account.OrderOverviewView
import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.core.view.isVisible
import app.account.OrderOverviewClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewbinding.viewBinding as autoCleaned
import app.config.ConfigService
import app.ui.callbacks.ErrorHandler
import de.fenrorel.lounge.core.ui.AppNavigator as MainNavigator
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.OrderOverviewFragmentBinding
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager
import ui.chips.SpacingItemDecoration as ItemSpacingDecoration
import app.featureconfig.FeatureConfigService
import order.filter.ui.OrderFilterListener as FilterListener
import javax.inject.Inject
import orderevents.OrderEvents
import orderfilter.OrderFilterView
import app.order.status.OrderStatusFormatter as OrderInfoProvider
import orderinteraction.OrderInteractionListener
import app.order.overview.OrderFooterBlockUiModel as ContactInfoItem
import app.order.overview.OrderHeaderBlockUiModel as OrderFilterPeriodItem
import app.order.ui.OrderOverviewAdapter
import app.order.ui.OrderHeaderViewHolder
import pagination.PaginationListener
import prompt.PromptDialogActionListener
import app.customer.sync.ScreenViewEvent
import share.ShareHelper
import extensions.resolveThemeAttrData as getThemeColor
import app.common2.SharedHelper as Tracker
import app.checkout.webview.WebLinkRouter
import viewutils.enableSmoothTransition
import catalogscreen.CatalogArticlesAdapter
import catalogscreen.CatalogItemListener

/**
 * The fragment passes itself as the click listener to the order adapter and to the header adapter,
 * so taps on order rows and filter chips come back to the callbacks declared here.
 */
class OrderOverviewFragment :
    Hilt_OrderOverviewFragment(),
    OrderOverviewView,
    PromptDialogActionListener,
    FilterListener,
    OrderInteractionListener {

    @Inject
    lateinit var presenter: OrderOverviewPresenter

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var orderFilterView: OrderFilterView

    @Inject
    lateinit var orderInfoProvider: OrderInfoProvider

    @Inject
    lateinit var shareHelper: ShareHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var featureConfigService: FeatureConfigService

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var webViewNavigator: WebLinkRouter

    /**
     * Assigned in onViewCreated. Any call to updateAdapterItems before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderOverviewAdapter: OrderOverviewAdapter

    /**
     * Created in onViewCreated from the list's layout manager, added in onStart and removed in
     * onStop, so pages are only requested while the fragment is started.
     */
    lateinit var paginationListener: PaginationListener

    /**
     * One backing list reused for every update: it is cleared, refilled and handed to the adapter
     * again, and its first element is always the period header.
     */
    private val items = ArrayList<Any>()

    override val layoutRes: Int? = R.layout.order_overview_fragment

    override fun getToolbarId() = R.id.orderOverviewToolbar

    val binding by autoCleaned(OrderOverviewFragmentBinding::bind)

    /**
     * Built on first access, which is the chip recycler setup in onViewCreated, and given this
     * fragment as its callback target.
     */
    private val headerAdapter by lazy { orderFilterView.createHeaderAdapter(this) }

    /** The empty state's recommended articles (OrderOverviewHandler kind 5 fills it). */
    val recommendedItems = lazy { CatalogArticlesAdapter(object : CatalogItemListener {}) }

    fun setProgressVisible(visible: Boolean) {
        binding.orderOverviewProgress.isVisible = visible
    }

    /**
     * Rebuilds the rows in a fixed order. For two orders and a footer text the list is [header,
     * order1, order2, footer], 4 rows; a null footer gives 3 rows, and no orders still leaves the
     * header.
     */
    fun updateAdapterItems(footerText: SpannedString?, filterPeriodTitle: String, orders: List<Any>) {
        items.clear()
        items.add(
            OrderFilterPeriodItem(
                currentFilterPeriodTitle = filterPeriodTitle,
                showCovidMessage = false,
            ),
        )
        items.addAll(orders)
        if (footerText != null) {
            items += ContactInfoItem(footerText)
        }
        orderOverviewAdapter.setItems(items)
    }

    /**
     * Switches from the empty state to the list and ends any pull-to-refresh spinner once content
     * arrives.
     */
    fun showOrdersContent(footerText: SpannedString?, filterPeriodTitle: String, orders: List<Any>) = with(binding) {
        orderOverviewRecyclerView.isVisible = true
        orderOverviewEmpty.root.isVisible = false

        updateAdapterItems(footerText, filterPeriodTitle, orders)

        orderOverviewSwipeContainer.isRefreshing = false
    }

    /**
     * The error view offers retry, which onViewCreated wires to refreshOrders(false).
     */
    override fun showMessage(message: String) {
        binding.orderOverviewError.text = message
        binding.orderOverviewError.showRetry()
    }

    override fun onStart() {
        super.onStart()

        // Attached before the refresh below starts, so the refresh has a view to report to.
        presenter.attachView(this)
        with(presenter) {
            // Every OrderEvents emission triggers refreshOrders(false), and its errors are dropped
            // by the empty handler. Only the first load here passes true.
            subscribeWithDefaults(OrderEvents, { refreshOrders(false) }, { })
            refreshOrders(true)
        }
        presenter.trackingBus.dispatch(ScreenViewEvent(ScreenNames.ORDERS_OVERVIEW))
        // Each add here is paired with the removal in onStop, so repeated start/stop cycles never
        // stack duplicate scroll listeners.
        binding.orderOverviewRecyclerView.addOnScrollListener(paginationListener)
    }

    override fun onStop() {
        super.onStop()
        binding.orderOverviewRecyclerView.removeOnScrollListener(paginationListener)
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        toolbarController.requireToolbar().setNavigationOnClickListener(OrderOverviewClickListener(this, 1))

        binding.orderOverviewSwipeContainer.run {
            isRefreshing = false
            setColorSchemeColors(context.getThemeColor(R.attr.colorAccent))
            // A pull-to-refresh does the same refresh as an order event.
            setOnRefreshListener { this@OrderOverviewFragment.presenter.refreshOrders(false) }
        }

        orderOverviewAdapter = OrderOverviewAdapter(
            orderInfoProvider = orderInfoProvider,
            clickListener = this,
            featureConfigService = featureConfigService,
        )
        // fails fast when the fragment is not attached to an activity
        requireActivity()
        // A one-column grid. PaginationListener is built from this same instance so that it reads
        // the list's own scroll position.
        val layoutManager = FixedGridLayoutManager(1)
        binding.orderOverviewRecyclerView.run {
            this.adapter = orderOverviewAdapter
            this.layoutManager = layoutManager
        }
        // Both callback arguments are ignored; reaching the threshold only asks the presenter for
        // the next page.
        paginationListener = PaginationListener(layoutManager) { _, _ ->
            presenter.fetchNextPage()
        }
        binding.orderOverviewEmpty.recommendedArticles.run {
            // Reading value here creates the lazy adapter, which is then shown in two columns.
            adapter = recommendedItems.value
            this.layoutManager = FixedGridLayoutManager(2)
        }

        binding.orderOverviewFilter.orderFilters.orderFilterRecycler.apply {
            this.adapter = headerAdapter
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ItemSpacingDecoration(4, 1))
        }

        binding.orderOverviewFilter.reservationTitle.enableSmoothTransition(true)
        binding.orderOverviewFilter.orderFilters.orderFilterTitle.enableSmoothTransition(true)
        binding.orderOverviewFilter.reservationButton.setOnClickListener {
            presenter.onReservationButtonClick()
        }
        binding.orderOverviewError.setRetryActionListener {
            presenter.refreshOrders(false)
        }
    }

    /** The header's period dropdown: shows the period chips (the filter periods of orderFilterView). */
    fun showFilterOrderPeriodSelection(holder: OrderHeaderViewHolder) {
        // Only makes the filter chip row visible; the chips themselves come from headerAdapter.
        binding.orderOverviewFilter.orderFilters.root.isVisible = true
    }

    /**
     * The progress indicator is reached through the presenter's view, cast to this class. Orders
     * for the new period load on the io dispatcher; success passes them to onOrdersLoaded together
     * with the same period, and failure goes to onOrdersError.
     */
    override fun onFilterSelected(newFilterPeriod: OrderFilterUiModel) {
        (presenter.requireView() as OrderOverviewFragment).setProgressVisible(true)
        val dispatchers = presenter.dispatchers
        presenter.subscribeSingle(
            com.bumptech.glide.d_2.q(dispatchers.io) { presenter.loadOrders(newFilterPeriod) },
            { orders -> presenter.onOrdersLoaded(orders, newFilterPeriod) },
            { error -> presenter.onOrdersError(error) },
        )
        // Tracked as soon as the chip is chosen, without waiting for the load to finish.
        tracker.trackOrderFilter(newFilterPeriod.displayName)
    }
}
