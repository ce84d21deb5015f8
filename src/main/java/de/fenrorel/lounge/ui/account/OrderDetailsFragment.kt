/*
 * Shows the details of one order and lets the user act on it. The order number and optional sales
 * channel come from the fragment arguments. While started, the fragment is attached to
 * OrderOverviewPresenter and asks it to load the order. The presenter answers through showOrder,
 * showMessage and showLoading. showOrder rebuilds the three list adapters and fills the header,
 * addresses, status, price breakdown, action buttons, alert and tracking section. The first load
 * on start may use cached data, while swipe-to-refresh and the error retry pass ignoreCache =
 * true.
 */
package de.fenrorel.lounge.ui.account

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.ArgumentDelegate
import com.google.android.gms.internal.measurement.a2
import app.config.ConfigService
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.OrderDetailsFragmentBinding
import de.fenrorel.lounge.order.config.OrderConfig
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.order.data.model.OrderVariantState
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import extensions.asSingletonList
import extensions.resolveThemeAttrData
import app.featureconfig.FeatureConfigService
import app.helpers.TaggedWrapper
import app.image3.ImageCacheDirectory
import javax.inject.Inject
import nordero.OrderLabelFormatter
import app.checkout.webview.WebLinkRouter
import app.order.ui.OrderAdapter
import app.order.ui.OrderMessageAdapter
import app.account.OrderCancellationClickListener
import app.order.ui.OrderSectionAdapter
import app.account.FragmentHost
import orderdetails.OrderDetailsView
import app.account.OrderOverviewPresenter
import app.account.OrderDetailsActionClickListener
import orderdetails.OrderTrackingContent
import app.order.status.OrderStatusFormatter
import app.order.overview.CurrentOrderTrackingStep
import app.order.overview.OrderMessageUiModel
import app.order.overview.OrderArticleGroupUiModel
import app.order.overview.OrderDetailUiModel as OrderUiModel
import app.text.formatString
import app.common2.SharedHelper
import viewbinding.viewBinding

class OrderDetailsFragment : Hilt_OrderDetailsFragment(), OrderDetailsView,
    FragmentHost {
    /**
     * Filled from the "orderNumber" entry that newInstance writes. The last delegate flag is false
     * here and true for the nullable sales channel below.
     */
    var orderNumber: String by ArgumentDelegate(null, null, String::class.java, false)
    private var orderSalesChannel: String? by ArgumentDelegate(null, null, String::class.java, true)
    /**
     * Valid only while the view exists, so showOrder, showMessage and showLoading must only be
     * called between onViewCreated and view destruction.
     */
    val binding: OrderDetailsFragmentBinding by viewBinding(OrderDetailsFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.order_details_fragment

    override fun getToolbarId(): Int = R.id.toolbar

    @Inject
    lateinit var presenter: OrderOverviewPresenter
    @Inject
    lateinit var currencyFormatter: TaggedWrapper
    @Inject
    lateinit var orderDeliverySuperscriptSpanDelegate: OrderLabelFormatter

    /**
     * This and the other two adapters are not injected but created in showOrder. Calling
     * showInfoMessage or articleGroupsLabel before the first showOrder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderStatesAdapter: OrderAdapter
    @Inject
    lateinit var tracker: SharedHelper

    @Inject
    lateinit var orderInfoProvider: OrderStatusFormatter

    @Inject
    lateinit var router: WebLinkRouter

    @Inject
    lateinit var configService: ConfigService

    lateinit var articleGroupAdapter: OrderSectionAdapter

    lateinit var infoMessageAdapter: OrderMessageAdapter

    @Inject
    lateinit var featureService: FeatureConfigService

    @Inject
    lateinit var imageCacheDirectory: ImageCacheDirectory

    /**
     * The view is attached before any loading so presenter callbacks have a target.
     * loadOrder(false) allows cached data, and the screen view is tracked on every start,
     * including returns from other screens.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.forceRefreshUser()
        loadOrder(false)

        tracker.trackScreenView(ScreenNames.ORDERS_DETAILS)
    }

    /**
     * Mirrors attachView in onStart, so the attach/detach pair follows the started state.
     */
    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.account_orders_details_toolbar_title))
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        // Back navigation finishes the whole activity rather than popping this fragment.
        toolbarController.requireToolbar().setNavigationOnClickListener { activity?.finish() }
        // The numbers 0 and 2 select which action OrderDetailsActionClickListener runs for the
        // claim button and the label button.
        binding.refresh.button.setOnClickListener(OrderDetailsActionClickListener(this, 0))
        binding.labelButton.setOnClickListener(OrderDetailsActionClickListener(this, 2))
        // Retry bypasses the cache, unlike the load in onStart.
        binding.errorView.setRetryActionListener { loadOrder(true) }
    }

    fun loadOrder(ignoreCache: Boolean) {
        // The sales channel is passed through even when null.
        presenter.loadOrder(orderNumber, ignoreCache, orderSalesChannel)
    }

    /**
     * Prepends the message and removes duplicates by equals, keeping the first occurrence. With
     * items [B, C], adding A gives [A, B, C]. Adding B gives [B, B, C] and then [B, C], so a
     * repeated message moves to the front.
     */
    fun showInfoMessage(message: OrderMessageUiModel) {
        val adapter = infoMessageAdapter
        adapter.setItems((message.asSingletonList() + adapter.items).distinct())
    }

    /**
     * joinToString uses ", " as the separator, and unselected groups contribute "" instead of
     * being skipped. For groups X, Y, Z and selection [X, Z] the result is "X, , Z". An item that
     * is not an OrderArticleGroupUiModel throws ClassCastException.
     */
    fun articleGroupsLabel(selection: ArrayList<String>): String =
        articleGroupAdapter.items.joinToString { group ->
            val campaignName = (group as OrderArticleGroupUiModel).campaignName
            if (campaignName in selection) campaignName else ""
        }

    /**
     * Every call builds new adapters instead of updating the old ones, so a reload replaces all
     * list contents.
     */
    fun showOrder(order: OrderUiModel, showTracking: Boolean, enableCompose: Boolean) {
        binding.errorView.setVisibility(View.GONE)
        val orderState = order.orderState
        // Canceled or returned orders get a red status title, a hidden status footer and no alert.
        val isCanceledOrReturned =
            orderState == OrderState.CANCELED || orderState == OrderState.RETURNED
        // Replacing the adapter drops any messages added earlier through showInfoMessage.
        infoMessageAdapter = OrderMessageAdapter(0, order.orderMessages)
        binding.list.adapter = infoMessageAdapter
        binding.list.context.let { context ->
            binding.list.layoutManager = LinearLayoutManager(context)
        }
        binding.footer.let { footer ->
            if (isCanceledOrReturned) {
                binding.title.text = orderState?.let { orderInfoProvider.orderStatusText(it) }
                binding.title.setTextColor(a2.v(R.color.red, this))
            } else {
                order.deliveryPeriod?.let {
                    binding.title.text = orderDeliverySuperscriptSpanDelegate.formatLabel(
                        formatString(getString(R.string.account_orders_details_delivered_within), it)
                    )
                }
                // The tracking-link text is shown only when a link exists. Its click listener uses
                // action code 2.
                footer.text.setVisibility(if (order.trackingLink == null) View.GONE else View.VISIBLE)
                footer.text.setOnClickListener(OrderCancellationClickListener(this@OrderDetailsFragment, order, 2))
            }

            // Header lists each campaign once, one per line: ["A", "B", "A"] becomes "A\nB".
            order.articleGroups.let { articleGroups ->
                binding.header.text = articleGroups.map { it.campaignName }.distinct().joinToString(
                    separator = "\n"
                )
                binding.filters.let {
                    it.secondView.text = order.creationDate
                    it.fourthView.text = order.orderNumber
                    it.firstView.text = order.deliveryAddress
                    // The accessibility description prefixes the address with its section title.
                    it.firstView.setContentDescription(
                        getString(R.string.account_orders_details_shipping_address_title)
                            + " " + order.deliveryAddress
                    )
                    // Opens the map with whatever address text firstView currently shows.
                    it.thirdView.setOnClickListener { _ ->
                        presenter.openMap(it.firstView.text.toString())
                    }
                }
                binding.filters.dataObject.let {
                    it.text.text = order.billingAddress
                    it.text.setContentDescription(
                        getString(R.string.account_orders_details_billing_address_title) +
                            "  " + order.billingAddress
                    )
                }

                // Skipped when the state is null. Otherwise the same four steps are always listed,
                // and the adapter gets the current state to render each step against it.
                order.orderState?.let {
                    orderStatesAdapter = OrderAdapter(orderInfoProvider, it)
                    footer.list.adapter = orderStatesAdapter
                    footer.list.context.let { context ->
                        footer.list.layoutManager = LinearLayoutManager(context)
                    }
                    orderStatesAdapter.setItems(
                        listOf(
                            OrderState.INITIAL,
                            OrderState.PAYMENT_RECEIVED,
                            OrderState.IN_PROGRESS,
                            OrderState.SHIPPED
                        )
                    )
                    @Suppress("NotifyDataSetChanged")
                    orderStatesAdapter.notifyDataSetChanged()
                }
                // This visibility can be overridden below when tracking details are shown.
                footer.container.setVisibility(if (isCanceledOrReturned) View.GONE else View.VISIBLE)

                // Returns take precedence: if both returns and cancellation apply, only the
                // returns action is set. If neither applies, contentView keeps its previous text
                // and listener.
                binding.refresh.let {
                    if (order.hasReturnableItems) {
                        it.contentView.setOnClickListener(OrderCancellationClickListener(this@OrderDetailsFragment, order, 0))
                        it.contentView.text = getString(R.string.account_orders_details_returns_section_header)
                    } else {
                        if (order.isCancelable == true) {
                            it.contentView.text = getString(R.string.account_orders_details_cancel_order)
                            it.contentView.setOnClickListener(OrderCancellationClickListener(this@OrderDetailsFragment, order, 1))
                        }
                    }

                    articleGroupAdapter = OrderSectionAdapter(orderInfoProvider)
                    articleGroupAdapter.setItems(articleGroups)
                    it.judgement.adapter = articleGroupAdapter
                    it.judgement.context.also { context ->
                        it.judgement.layoutManager = LinearLayoutManager(context)
                    }
                }

                // Only CANCELED hides the price breakdown; returned orders still show it.
                val showBreakdown = orderState != OrderState.CANCELED

                order.paymentMethod.let {
                    // A null payment method clears the text but leaves any previously set icon.
                    binding.sorting.title.text = it?.let { getString(it.displayNameId) }
                    it?.iconId?.let { icon ->
                        binding.sorting.title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    }
                }

                // Each null amount clears its text view instead of keeping old text.
                binding.sorting.depth.text = order.grossRetailTotal?.priceWithCurrency
                binding.sorting.shippingCosts.text = order.shippingCosts?.priceWithCurrency
                binding.sorting.retailTotal.text = order.grandTotal?.priceWithCurrency
                binding.sorting.discount.text = order.savings?.priceWithCurrency
                binding.sorting.discountBreakdown.text =
                    order.grossDiscountTotal?.priceWithCurrency
                binding.sorting.root.setVisibility(
                    if (showBreakdown) View.VISIBLE else View.GONE
                )
            }

            // Nullable flag: both null and false hide the label button.
            binding.labelButton.setVisibility(
                if (order.isLabelDownloadable == true) View.VISIBLE else View.GONE
            )

            binding.swipeRefresh.let {
                // Stops the spinner once data arrives. A swipe then reloads with the cache
                // bypassed.
                it.isRefreshing = false
                it.setColorSchemeColors(it.context.resolveThemeAttrData(R.attr.colorSecondary))
                it.setOnRefreshListener { loadOrder(true) }
            }

            if (!isCanceledOrReturned) {
                binding.alert.let {
                    // The global alert takes precedence over the return hint. If neither is
                    // enabled, the alert's visibility is not changed here.
                    if (configService.appConfig().globalAlert.isEnabled) {
                        it.title = getString(R.string.global_alert_title)
                        it.message = getString(R.string.global_alert_text)
                        it.setVisibility(View.VISIBLE)
                    } else {
                        val config = featureService.loadFeatureConfig(OrderConfig)
                        if (config.isDelayMessageEnabled) {
                            // Only the message is set on this path, so the alert title keeps its
                            // current value.
                            it.message =
                                formatString(
                                    getString(R.string.account_orders_details_return_hint),
                                    config.freeReturnDays.toString()
                                )
                            it.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            // Claim button visibility follows the order flag. Its click handling is set once in
            // onViewCreated with action code 0.
            binding.refresh.button.setVisibility(
                if (order.isSubmitClaimAvailable == true) View.VISIBLE else View.GONE
            )

            order.trackingDetails.let { trackingData ->
                val trackingDetails = if (showTracking) trackingData else null
                if (trackingDetails != null) {
                    binding.compose.let { view ->
                        if (enableCompose) {
                            // Ties disposal of the composition to the view tree's lifecycle rather
                            // than to detaching from the window.
                            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            view.setContent {
                                OrderTrackingContent(
                                    details = trackingDetails,
                                    imageCacheDir = imageCacheDirectory,
                                    presenter = presenter
                                )
                            }
                        } else {
                            binding.divider.setVisibility(View.GONE)
                        }
                        view.setVisibility(if (enableCompose) View.VISIBLE else View.GONE)
                    }
                    // In tracking mode the subtitle replaces both the step footer and the title.
                    footer.container.setVisibility(View.GONE)
                    binding.title.setVisibility(View.GONE)
                    binding.subtitle.apply {
                        setVisibility(View.VISIBLE)
                        // The final states canceled, returned and shipped use the bold style.
                        setTextAppearance(
                            when (trackingDetails.orderState) {
                                OrderVariantState.CANCELED,
                                OrderVariantState.RETURNED,
                                OrderVariantState.SHIPPED -> R.style.Lounge_Text_M_Bold
                                else -> R.style.Lounge_Text_M
                            }
                        )
                        // The text color is only changed for canceled and returned. Other states
                        // keep the subtitle's current color.
                        when (trackingDetails.orderState) {
                            OrderVariantState.CANCELED,
                            OrderVariantState.RETURNED -> a2.v(R.color.text_negative, this@OrderDetailsFragment)

                            else -> null
                        }?.let { setTextColor(it) }
                        text = when (trackingDetails.orderState) {
                            OrderVariantState.CANCELED -> {
                                getString(R.string.account_orders_details_order_state_cancelled)
                            }

                            OrderVariantState.RETURNED -> {
                                getString(R.string.account_orders_details_order_state_returned)
                            }

                            OrderVariantState.SHIPPED -> {
                                getString(R.string.account_orders_details_order_state_completed)
                            }

                            // Uses the last tracking step's title only if that step is a
                            // CurrentOrderTrackingStep, otherwise the text becomes null. last()
                            // throws NoSuchElementException on an empty step list.
                            OrderVariantState.IN_PROGRESS,
                            OrderVariantState.PAYMENT_RECEIVED -> {
                                (trackingDetails.trackingSteps.last() as? CurrentOrderTrackingStep)
                                    ?.title
                                    ?.let { orderDeliverySuperscriptSpanDelegate.formatLabel(it) }
                            }

                            else -> {
                                val orderDeliveryEstimation =
                                    trackingDetails.orderDeliveryEstimation
                                // The subtitle is hidden when there is no delivery estimation,
                                // although the text is still assigned.
                                setVisibility(if (orderDeliveryEstimation != null) View.VISIBLE else View.GONE)
                                orderDeliverySuperscriptSpanDelegate.formatLabel(
                                    getString(
                                        R.string.account_orders_details_delivered_within,
                                        orderDeliveryEstimation
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The error text is shown with a retry action that reloads with ignoreCache = true.
     */
    override fun showMessage(message: String) {
        binding.errorView.text = message
        binding.errorView.showRetry()
    }

    fun showLoading(show: Boolean) {
        // The error view is hidden on every call, whether loading starts or stops.
        binding.errorView.hideError()
        binding.progress.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    companion object {
        /** The details of one order (OrderClickListener); the arguments are read by the two delegates above. */
        fun newInstance(orderNumber: String, salesChannel: String?) = OrderDetailsFragment().apply {
            // The keys match the property names read by the two argument delegates. A null sales
            // channel is stored as a null entry.
            arguments = bundleOf("orderNumber" to orderNumber, "orderSalesChannel" to salesChannel)
        }
    }
}
