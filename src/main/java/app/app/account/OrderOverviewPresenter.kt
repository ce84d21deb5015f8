package app.account

import android.text.SpannedString
import app.ui.base.BasePresenter
import common.OrderDetailsRepository
import app.config.ConfigService
import config.WebViewLinksProvider
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.order.data.model.OrderVariantState
import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import nordero.OrderLabelFormatter
import navigation.OrderNavigation
import app.order.overview.OrderOverviewUiModel
import app.order.overview.OrderTrackingDetailsUiModel
import orders.OrderService
import overview.OverviewNavigator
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

    fun buildVisibleStatusText(trackingDetails: List<OrderTrackingDetailsUiModel>): SpannedString? {
        val statusText = stringProvider.buildBadge()
        // Returns the text when at least one entry is neither cancelled nor returned. Returns null
        // otherwise, including for an empty list.
        return trackingDetails.any { it.orderState !in arrayOf(OrderVariantState.CANCELED, OrderVariantState.RETURNED) }.takeIf { it }?.let { statusText }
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

    /** A failed load of the chosen filter period (OrderOverviewHandler kind 2). */
    fun onOrdersError(error: Throwable) = OrderOverviewHandler(this, 2).invoke(error)
}
