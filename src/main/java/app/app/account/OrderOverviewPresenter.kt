package app.account

import android.text.SpannedString
import app.ui.base.BasePresenter
import common.OrderDetailsRepository
import app.config.ConfigService
import app.config.ConfigHolder as WebViewLinksProvider
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import nordero.OrderLabelFormatter
import navigation.OrderNavigation
import app.order.overview.OrderOverviewUiModel
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import app.order.overview.OrderOverviewItemUiModel
import app.order2.OrderSources as OrderService
import app.order2.OrderOverviewLoader
import app.multi.MultiTypeHolder as OverviewNavigator
import app.config.ConfigHolder
import de.fenrorel.lounge.tracking.tool.TrackingService

// Backs both the order details screen and the order overview screen
class OrderOverviewPresenter : BasePresenter {
    /**
     * Typed Any? because the two constructors supply different types; callers cast back to the
     * type they expect.
     */
    val dataSource: Any?
    val repository: Any?
    val navigator: Any?
    val stringProvider: OrderLabelFormatter
    val webViewLinksProvider: Any?
    val configService: ConfigService
    /**
     * Stays null under the second constructor, so OrdersLoader's cast fails unless the first one
     * was used.
     */
    var configHolder: Any? = null

    /** The order page on screen: set by a fresh load (OrderOverviewHandler kind 3), merged with each further page (kind 0). */
    lateinit var currentOrderPage: OrderOverviewUiModel

    constructor(
        dataSource: OrderDataSource?,
        configService: ConfigService,
        repository: OrderDetailsRepository?,
        stringProvider: OrderLabelFormatter,
        navigator: OrderNavigation?,
        webViewLinksProvider: WebViewLinksProvider,
        configHolder: ConfigHolder?
    ) : super() {
        this.dataSource = dataSource
        this.configService = configService
        this.repository = repository
        this.stringProvider = stringProvider
        this.navigator = navigator
        this.webViewLinksProvider = webViewLinksProvider
        this.configHolder = configHolder
    }

    constructor(
        dataSource: OrderService?,
        repository: OrderService?,
        navigator: OverviewNavigator?,
        stringProvider: OrderLabelFormatter,
        webViewLinksProvider: TrackingService?,
        configService: ConfigService
    ) : super() {
        this.dataSource = dataSource
        this.repository = repository
        this.navigator = navigator
        this.stringProvider = stringProvider
        this.webViewLinksProvider = webViewLinksProvider
        this.configService = configService
    }

    fun buildVisibleStatusText(trackingDetails: List<OrderOverviewItemUiModel>): SpannedString? {
        val statusText = stringProvider.buildBadge()
        // Returns the text when at least one entry is neither cancelled nor returned. Returns null
        // otherwise, including for an empty list.
        return trackingDetails.any { it.orderState !in arrayOf(OrderState.CANCELED, OrderState.RETURNED) }.takeIf { it }?.let { statusText }
    }

    /**
     * Null gives the default string, a label equal to that default is kept as it is, and any other
     * label gets the prefix string.
     */
    fun formatLabel(label: String?) = if (label == null) {
        resourceProvider.getString(2131952025)
    } else {
        if (label == resourceProvider.getString(2131952025)) {
            label
        } else {
            "${resourceProvider.getString(2131952486)} $label"
        }
    }

    fun refreshOrders(isVariantEnabled: Boolean) {
        (requireView() as OrderOverviewFragment).setProgressVisible(true)
        val dispatchers = dispatchers
        val refresh = OrdersRefresh(this, isVariantEnabled)
        subscribeSingle(com.bumptech.glide.d_2.q(dispatchers.context, refresh), OrderOverviewHandler(this, 3), OrderOverviewHandler(this, 4))
    }

    /**
     * Loads the page after the one on screen (its next link) and merges it in (OrderOverviewHandler
     * kind 0; kind 1 on failure). Nothing is loaded when the held page has no next link.
     */
    fun fetchNextPage() {
        val nextPage = currentOrderPage.nextPage ?: return
        (requireView() as OrderOverviewFragment).setProgressVisible(true)
        val loader = OrderOverviewLoader(dataSource as OrderService, nextPage)
        subscribeSingle(com.bumptech.glide.d_2.q(dispatchers.io, loader), OrderOverviewHandler(this, 0), OrderOverviewHandler(this, 1))
    }

    /** The orders of the chosen filter period, loaded afresh (OrderFilterFetchJob). */
    suspend fun loadOrders(filter: OrderFilterUiModel): Any = OrderFilterFetchJob(this, filter)

    /** A loaded filter period replaces the page on screen and becomes its filter. */
    fun onOrdersLoaded(orders: Any, filter: OrderFilterUiModel) {
        (requireView() as OrderOverviewFragment).run {
            setProgressVisible(false)
            currentOrderPage = (orders as OrderOverviewUiModel).copy(currentFilter = filter)
            showOrdersContent(buildVisibleStatusText(currentOrderPage.orders), formatLabel(filter.displayName), currentOrderPage.orders)
        }
    }

    /** A failed load of the chosen filter period (OrderOverviewHandler kind 2). */
    fun onOrdersError(error: Throwable) = OrderOverviewHandler(this, 2).invoke(error)
}
