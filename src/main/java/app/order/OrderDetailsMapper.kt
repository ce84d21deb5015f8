/*
 * Turns an OrderDetailsResponse into the OrderDetailUiModel for the order details screen. convert
 * delegates to mapOrderDetails, which reads the response once from top to bottom. It builds the
 * delivery and billing address texts, groups the articles by campaign, formats the money and date
 * fields, picks status messages from the cancellation, return and order states, and maps the first
 * tracking entry. Money values go through mapMoney and article image paths through resizeImageUrl.
 * The mapper holds only injected dependencies, so each call depends only on its input and those
 * services.
 */
package app.order

import app.config.ConfigService
import cart.support.AuthToken2
import app.coroutines3.LocaleProvider
import app.featureconfig.FeatureConfigService
import app.helpers.AppRepository
import app.helpers.DataHolder
import app.image.ImageUrlResolver
import app.libversion.TypedHolder
import country.countryHolder
import app.order.overview.OrderArticleGroupUiModel
import app.order.overview.OrderArticleMediaUiModel
import app.order.overview.OrderArticleUiModel
import app.order.overview.OrderDetailUiModel
import app.order.overview.OrderMessageUiModel
import app.order.overview.OrderMoneyUiModel
import app.order.overview.OrderTrackingDetailsUiModel
import app.order.status.OrderStatusFormatter
import factories.GroupFactory
import de.fenrorel.lounge.lux.alert.InlineAlertTypes
import de.fenrorel.lounge.order.config.OrderConfig
import de.fenrorel.lounge.order.data.model.MoneyResponse
import de.fenrorel.lounge.order.data.model.OrderArticleResponseMedia
import de.fenrorel.lounge.order.data.model.OrderArticleState
import de.fenrorel.lounge.order.data.model.OrderCancelability
import de.fenrorel.lounge.order.data.model.OrderCancellationState
import de.fenrorel.lounge.order.data.model.OrderDetailsResponse
import de.fenrorel.lounge.order.data.model.OrderReturnState
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.order.data.model.Returnability
import de.fenrorel.lounge.data.Converter
import java.util.Locale

/**
 * Extends Converter so the mapping can be used through convert. All formatting services are
 * injected and are read again on every call.
 */
class OrderDetailsMapper(
    private val configService: ConfigService,
    private val orderStatusFormatter: OrderStatusFormatter,
    private val localizedFormatter: DataHolder,
    private val addressFormatter: TypedHolder,
    private val localeProvider: LocaleProvider,
    private val imageResizer: ImageUrlResolver,
    authToken: AuthToken2,
    private val currencyFormatProvider: AppRepository,
    private val featureConfigService: FeatureConfigService,
    private val trackingMapper: OrderDeliveryFormatter
) : Converter<OrderDetailsResponse, OrderDetailUiModel>() {

    override fun convert(model: OrderDetailsResponse) = mapOrderDetails(model)

    fun mapOrderDetails(order: OrderDetailsResponse): OrderDetailUiModel {
        // Null item lists and null entries are dropped, so an order without items gives an empty
        // group list and a totalArticles of 0.
        val articles = order.items.orEmpty().filterNotNull()
        // Only articles flagged cancelable take part in the delivery-window check below.
        val cancelableArticles = articles.filter { it.isCancelable == true }
        // Each window key is the from and to values written into one string, with a null written
        // as "null". Two cancelable articles with different windows give two distinct keys, so the
        // result is true. No cancelable article, one cancelable article, or several sharing one
        // window gives false.
        val hasArticleGroup =
            cancelableArticles.map { "${it.deliveryDateFrom}${it.deliveryDateTo}" }.distinct().size >
                1

        // Fetched once and used for both the delivery and the billing country name.
        val countryHolder = addressFormatter.countryHolder
        // The street block stacks pickup point id, member id, pickup point name, street and
        // additional, joined with distinct = true. The outer join uses distinct = false. The whole
        // value is null when the order has no delivery address.
        val deliveryAddress = order.deliveryAddress?.let { du ->
            val street =
                TypedHolder.joinNonBlank(
                    "\n",
                    *arrayOf(
                        du.pickupPoint?.id,
                        du.pickupPoint?.memberId,
                        du.pickupPoint?.name,
                        du.street,
                        du.additional
                    ),
                    distinct = true
                )
            // Null when the address has no country code or when currentCountry() returns null.
            val countryName =
                du.countryCode?.let { code ->
                    countryHolder.currentCountry()?.getLocalizedCountryName(code)
                }
            // The lines come in this order: name, street block, zip and city, country.
            TypedHolder.joinNonBlank(
                "\n",
                *arrayOf(
                    addressFormatter.joinWithSpaces(du.firstName, du.lastName),
                    street,
                    addressFormatter.joinWithSpaces(du.zip, du.city),
                    countryName
                ),
                distinct = false
            )
        }

        val billingAddress = order.billingAddress
        // Unlike delivery, billing has no pickup point, and street and additional are passed as
        // separate lines.
        val formattedBilling = billingAddress?.let { billing ->
            val countryName =
                billing.countryCode?.let { code ->
                    countryHolder.currentCountry()?.getLocalizedCountryName(code)
                }
            TypedHolder.joinNonBlank(
                "\n",
                *arrayOf(
                    addressFormatter.joinWithSpaces(billing.firstName, billing.lastName),
                    billing.street,
                    billing.additional,
                    addressFormatter.joinWithSpaces(billing.zip, billing.city),
                    countryName
                ),
                distinct = false
            )
        }

        val orderNumber = order.orderNumber
        val salesChannel = order.salesChannel
        val customerNumber = order.customerNumber
        val paymentMethod = order.paymentMethod

        // groupBy keeps the order in which each campaignId first appears. A null campaignId forms
        // its own group with an empty id. A group's name comes from its first article.
        val articleGroups =
            articles.groupBy { it.campaignId }
                .map { (id, items) ->
                    OrderArticleGroupUiModel(
                        id.orEmpty(),
                        items.firstOrNull()?.campaignName.orEmpty(),
                        items.map { variant ->
                                val dateFrom = variant.deliveryDateFrom
                                val dateTo = variant.deliveryDateTo
                                // A range is formatted only when both dates exist, using the
                                // display locale or Locale.ROOT when that is null.
                                val formattedDate =
                                    if (dateFrom != null && dateTo != null) {
                                        DataHolder.formatDateRange(
                                            dateFrom,
                                            dateTo,
                                            localeProvider.displayLocale ?: Locale.ROOT
                                        )
                                    } else {
                                        null
                                    }
                                // The flag passed after the two fixed values is true only when the
                                // order has several cancelable delivery windows and this article
                                // has a formatted range.
                                OrderArticleUiModel(
                                    variant.id,
                                    variant.name,
                                    variant.size,
                                    variant.configSku,
                                    variant.grossRetailPrice?.let(::mapMoney),
                                    variant.grossDiscountedPrice?.let(::mapMoney),
                                    variant.grossDiscount?.let(::mapMoney),
                                    variant.tax?.let(::mapMoney),
                                    variant.taxRate,
                                    when {
                                        // A customer cancellation overrides whatever articleState
                                        // the response carries.
                                        variant.cancellationDetails?.isCancelledByCustomer == true ->
                                            OrderArticleState.CANCELLED_BY_CUSTOMER
                                        else -> variant.articleState
                                    },
                                    variant.campaignName,
                                    formattedDate,
                                    false,
                                    null,
                                    hasArticleGroup && formattedDate != null,
                                    (variant.media
                                            ?.filter {
                                                // IMAGE media with a non-empty path are used first,
                                                // and path!! relies on this filter having removed
                                                // null paths. If media is null or nothing passes the
                                                // filter, the flat images list is used without alt
                                                // text. A missing images list gives an empty group.
                                                it.mediaType == OrderArticleResponseMedia.MediaType.IMAGE &&
                                                    !it.path.isNullOrEmpty()
                                            }
                                            ?.map {
                                                OrderArticleMediaUiModel(
                                                    resizeImageUrl(imageResizer, it.path!!),
                                                    it.altText
                                                )
                                            }
                                            ?.takeIf { it.isNotEmpty() })
                                        ?.let { GroupFactory.create(it) }
                                        ?: GroupFactory.create(
                                            variant.images?.map { image ->
                                                OrderArticleMediaUiModel(
                                                    resizeImageUrl(imageResizer, image), null
                                                )
                                            } ?: emptyList()
                                        )
                                )
                            }.let { list -> GroupFactory.create(list) }
                    )
                }.let { list -> GroupFactory.create(list) }

        val totalArticles = articles.size
        val formattedTax = order.totalTax?.let(::mapMoney)
        val formattedSavings = order.totalSavings?.let(::mapMoney)
        val orderState = order.orderState
        val formattedPrice = order.grandTotal?.let(::mapMoney)
        val formattedGrossRetailTotal = order.grossRetailTotal?.let(::mapMoney)
        val formattedGrossDiscountTotal = order.grossDiscountTotal?.let(::mapMoney)
        val formattedRedeemedMemberCredit = order.totalSavings?.let(::mapMoney)
        val formattedGrossShippingTotal = order.grossShippingTotal?.let(::mapMoney)
        val returnState = order.returnState
        val cancelability = order.cancelability
        // Any value other than NOT_CANCELABLE, including a null cancelability, counts as
        // cancellation possible.
        val isCancellationPossible = order.cancelability != OrderCancelability.NOT_CANCELABLE
        val cancellationState = order.cancellationState
        // The creation date goes through formatDateDots with the same locale fallback as the
        // ranges.
        val formattedOrderDate =
            order.creationDate?.let {
                localizedFormatter.formatDateDots(it, localeProvider.displayLocale ?: Locale.ROOT)
            }
        val trackingNumber = order.trackingNumber
        val trackingLink = order.trackingLink
        val deliveryDateFrom = order.deliveryDateFrom
        val deliveryDateTo = order.deliveryDateTo
        // This is the order-level arrival range, built by the same both-dates rule as the article
        // ranges.
        val formattedArrivalDate =
            if (deliveryDateFrom != null && deliveryDateTo != null) {
                DataHolder.formatDateRange(
                    deliveryDateFrom,
                    deliveryDateTo,
                    localeProvider.displayLocale ?: Locale.ROOT
                )
            } else {
                null
            }

        // Messages shown above the order: cancellation, return and pending state.
        val isReturnable = order.isReturnable
        // Used for messages built directly as OrderMessageUiModel instead of through
        // createMessage.
        val resources = orderStatusFormatter.resourceProvider
        // Each cancellation state maps to at most one message. Any state not listed, and a null
        // state, give no message.
        val cancellationMessage =
            when (cancellationState) {
                OrderCancellationState.FULL_CANCELLED -> orderStatusFormatter.createMessage(2131952478)
                OrderCancellationState.PARTIAL_IN_PROGRESS, OrderCancellationState.FULL_IN_PROGRESS ->
                    orderStatusFormatter.createMessage(2131952470)
                // A partial cancellation picks the combined message when the return state is also
                // PARTIAL, and the partial-cancellation message otherwise.
                OrderCancellationState.PARTIAL_CANCELLED ->
                    (if (cancellationState == OrderCancellationState.PARTIAL_CANCELLED &&
                            returnState == OrderReturnState.PARTIAL) {
                        orderStatusFormatter.createMessage(2131952503)
                    } else {
                        null
                    }) ?: orderStatusFormatter.createMessage(2131952461)
                // Failed cancellations use the alert icon and background instead of the
                // formatter's default style.
                OrderCancellationState.FULL_FAILED, OrderCancellationState.PARTIAL_FAILED ->
                    InlineAlertTypes.ERROR.let { alert ->
                        OrderMessageUiModel(resources.getString(2131952466), alert.icon, alert.backgroundColor)
                    }
                else -> null
            }
        // A partial return picks the combined message when the order is also partially cancelled,
        // and the partial-return message otherwise. A shipped order gets the error-styled message
        // only when isReturnable is exactly false; null does not trigger it.
        val returnMessage =
            if (returnState == OrderReturnState.PARTIAL) {
                (if (cancellationState == OrderCancellationState.PARTIAL_CANCELLED &&
                        returnState == OrderReturnState.PARTIAL) {
                    orderStatusFormatter.createMessage(2131952503)
                } else {
                    null
                }) ?: orderStatusFormatter.createMessage(2131952462)
            } else if (orderState == OrderState.SHIPPED && isReturnable == false) {
                InlineAlertTypes.ERROR.let { alert ->
                    OrderMessageUiModel(resources.getString(2131952471), alert.icon, alert.backgroundColor)
                }
            } else {
                null
            }
        // Only orders in the INITIAL state get the pending message.
        val pendingMessage =
            if (orderState == OrderState.INITIAL) {
                OrderMessageUiModel(resources.getString(2131952473))
            } else {
                null
            }
        // The list keeps the order cancellation, return, pending, and is empty when none applies.
        val orderMessages =
            GroupFactory.create(listOfNotNull(cancellationMessage, returnMessage, pendingMessage))

        val labelDownloadable = order.isLabelDownloadable
        // True when at least one article is RETURNABLE, and false for an order without articles.
        val hasReturnableArticle = articles.any { it.returnability == Returnability.RETURNABLE }
        // Both the submit-claim feature flag and a SHIPPED order state are required.
        val showShippedOrderAction =
            featureConfigService.getConfig(OrderConfig).isSubmitClaimEnabled &&
                order.orderState == OrderState.SHIPPED

        // Only the first tracking entry is mapped. The result is null when the list is null or
        // empty, or when its first entry is null. The delivered time falls back to the entry's
        // timestamp.
        val trackingDetails =
            order.orderTrackingDetails?.firstOrNull()?.let { details ->
                val deliveredAt = details.deliveredAt ?: details.timestamp
                val formattedDeliveredAt = deliveredAt?.let { trackingMapper.formatDeliveryRange(it) }
                // The range uses the order's delivery dates, not the tracking entry's, and takes
                // its locale from trackingMapper's locale provider.
                val trackingDateFrom = order.deliveryDateFrom
                val trackingDateTo = order.deliveryDateTo
                val formattedDeliveryDate =
                    if (trackingDateFrom != null && trackingDateTo != null) {
                        DataHolder.formatDateRange(
                            trackingDateFrom,
                            trackingDateTo,
                            trackingMapper.localeProvider.displayLocale ?: Locale.ROOT
                        )
                    } else {
                        null
                    }
                // A null isReturnable is treated as false here, and in the two calls below.
                val returnable = order.isReturnable == true
                val trackingEnabled =
                    trackingMapper.featureService.getConfig(OrderConfig).isPCOFooterEnabled
                val returnPossible =
                    OrderDeliveryFormatter.isTrackingReturnable(details, order.isReturnable == true)
                // The !! holds because this block only runs when the first tracking entry was
                // non-null.
                val steps =
                    trackingMapper.trackingMapper.buildTrackingState(
                        order.orderTrackingDetails!!.first(),
                        order.isReturnable == true
                    )
                OrderTrackingDetailsUiModel(
                    order.orderNumber,
                    details.orderState,
                    details.orderSubState,
                    trackingEnabled,
                    formattedDeliveredAt,
                    details.trackingNumber,
                    details.trackingLink,
                    formattedDeliveryDate,
                    returnable,
                    returnPossible,
                    true,
                    steps
                )
            }

        // Arguments are positional, so their order must match OrderDetailUiModel's constructor
        // exactly.
        return OrderDetailUiModel(
            orderNumber,
            salesChannel,
            customerNumber,
            paymentMethod,
            deliveryAddress,
            formattedBilling,
            articleGroups,
            formattedPrice,
            formattedGrossRetailTotal,
            formattedGrossDiscountTotal,
            formattedRedeemedMemberCredit,
            formattedGrossShippingTotal,
            formattedTax,
            formattedSavings,
            formattedOrderDate,
            totalArticles,
            orderState,
            returnState,
            cancellationState,
            cancelability,
            isCancellationPossible,
            trackingNumber,
            trackingLink,
            deliveryDateFrom,
            deliveryDateTo,
            formattedArrivalDate,
            orderMessages,
            hasArticleGroup,
            labelDownloadable,
            hasReturnableArticle,
            showShippedOrderAction,
            trackingDetails
        )
    }

    /**
     * Appends the image path to the cached config's articleImage base and asks the resolver for
     * width 1800. For a path "a.jpg" the resolver receives the base followed by "a.jpg". The
     * config is read again on every call.
     */
    fun resizeImageUrl(resizer: ImageUrlResolver, imageUrl: String) =
        resizer.withWidth(1800, configService.getCachedConfig().mediaUrls.articleImage + imageUrl)

    /**
     * A missing amount or currency gives OrderMoneyUiModel(null). When no currency format is
     * found, the plain amount.toString() is used, so 12.5 becomes "12.5". The cast of
     * currencyFormatProvider.first throws a ClassCastException if it holds another type.
     */
    fun mapMoney(response: MoneyResponse) =
        response.amount?.let { amount ->
            response.currency?.let { currency ->
                (currencyFormatProvider.first as LocaleProvider).getCurrencyFormat(currency)?.format(amount)
                    ?: amount.toString()
            }
        }
            .let { OrderMoneyUiModel(it) }
}
