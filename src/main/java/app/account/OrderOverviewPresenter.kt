package app.account

import android.content.Intent
import android.net.Uri
import android.text.SpannedString
import androidx.core.content.FileProvider
import app.order.overview.OrderDetailUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.order.data.model.OrderDetailsResponse
import java.io.File
import app.ui.base.BasePresenter
import app.order2.OrderSources as OrderDetailsRepository
import app.config.ConfigService
import app.config.ConfigHolder as WebViewLinksProvider
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.ui.account.OrderDetailsFragment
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

    fun buildVisibleStatusText(trackingDetails: List<Any>): SpannedString? {
        val statusText = stringProvider.buildBadge()
        // Returns the text when at least one entry is neither cancelled nor returned. Returns null
        // otherwise, including for an empty list.
        return trackingDetails.any { (it as OrderOverviewItemUiModel).orderState !in arrayOf(OrderState.CANCELED, OrderState.RETURNED) }.takeIf { it }?.let { statusText }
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

    /** Opens the claim form (the config's order claim web view link) over the order details. */
    fun onSubmitClaimClicked() {
        val url = (webViewLinksProvider as WebViewLinksProvider).getConfig().orderSubmitClaimWebView ?: return
        (requireView() as OrderDetailsFragment).run { onDataReceived(router.openInWebView(url)) { addToBackStack(null) } }
    }

    /** Shows the delivery address in a maps app. */
    fun openMap(address: String) {
        (requireView() as OrderDetailsFragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }

    /** Maps a loaded order for the details screen (app.order.OrderDetailsMapper); set by the details screen's injector. */
    var orderDetailsMapper: Converter<OrderDetailsResponse, OrderDetailUiModel>? = null

    /** Refetches the customer profile; set by the details screen's injector. */
    var profileRefresher: RefreshCustomerProfileUseCaseImpl? = null

    /** Refetches the customer profile in the background (the details screen's start); a failure is only logged. */
    fun forceRefreshUser() {
        val refresher = profileRefresher ?: return
        subscribeSingle(com.bumptech.glide.d_2.q(dispatchers.io) { refresher() }, {})
    }

    /**
     * Loads one order (from the cache unless ignoreCache) and shows it with its tracking; a
     * failure shows the error with a retry.
     */
    fun loadOrder(orderNumber: String, ignoreCache: Boolean, salesChannel: String?) {
        (requireView() as OrderDetailsFragment).showLoading(true)
        val load = com.bumptech.glide.d_2.q(dispatchers.io) {
            orderDetailsMapper!!.convert((dataSource as OrderDataSource).getOrderDetails(orderNumber, salesChannel.orEmpty(), ignoreCache))
        }
        subscribeSingle(load, { order ->
            (requireView() as OrderDetailsFragment).run {
                showLoading(false)
                showOrder(order, true, true)
            }
        }, { error ->
            val message = errorMessageMapper.errorMessage(error)
            (requireView() as OrderDetailsFragment).run {
                showLoading(false)
                showMessage(message)
            }
            watchdog.error("loading order details failed", error)
        })
    }

    /** Downloads the order's return label and opens it in a PDF viewer. */
    fun downloadOrderLabel(orderNumber: String) {
        (requireView() as OrderDetailsFragment).showLoading(true)
        subscribeSingle((dataSource as OrderDataSource).getReturnLabel(orderNumber) as io.reactivex.Single<Any>, { file ->
            val fragment = requireView() as OrderDetailsFragment
            fragment.showLoading(false)
            try {
                val context = fragment.requireContext()
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file as File)
                val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setDataAndType(uri, "application/pdf")
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.account_orders_details_toolbar_title)))
            } catch (e: Exception) {
                fragment.showMessage(errorMessageMapper.errorMessage(e))
                watchdog.error("Error getting return label uri", e)
            }
        }, { error ->
            val message = errorMessageMapper.errorMessage(error)
            (requireView() as OrderDetailsFragment).run {
                showLoading(false)
                showMessage(message)
            }
            watchdog.error("loading return label failed", error)
        })
    }

    /** The overview's reservation button: the cart, where the reserved articles are. */
    fun onReservationButtonClick() {
        (requireView() as OrderOverviewFragment).run { startActivity(CartActivity.createIntent(requireContext())) }
    }

    /** A failed load of the chosen filter period (OrderOverviewHandler kind 2). */
    fun onOrdersError(error: Throwable) = OrderOverviewHandler(this, 2).invoke(error)
}
