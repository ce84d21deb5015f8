/*
 * Converts an order overview response into the UI model for the order list. toOverviewUiModel
 * drops null orders and maps each order's articles to sized image URLs. It turns every tracking
 * entry into a tracking model using OrderDeliveryFormatter, and builds order-level labels, dates
 * and up to three thumbnails. It also builds a filter label, plus a styled footer when the order
 * feature config enables it. Each item keeps only the first tracking entry, and the response's
 * next link is passed through as nextPage for paging.
 */
package app.order

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.config.ConfigService
import app.coroutines3.LocaleProvider
import app.helpers.DataHolder
import app.image.ImageUrlResolver
import nordero.OrderLabelFormatter
import app.order.overview.OrderArticleMetaDataMediaUiModel
import app.order.overview.OrderArticleMetaDataUiModel
import app.order.overview.OrderOverviewItemUiModel
import app.order.overview.OrderOverviewUiModel
import app.order.overview.OrderTrackingDetailsUiModel
import app.order.overview.SimpleThumbnail
import app.order.overview.ThumbnailWithTextOverlay
import app.resources2.ResourceText
import de.fenrorel.lounge.order.config.OrderConfig
import de.fenrorel.lounge.order.data.model.OrderArticleMediaMetaData
import de.fenrorel.lounge.order.data.model.OrderCancellationState
import de.fenrorel.lounge.order.data.model.OrderOverviewResponse
import de.fenrorel.lounge.order.data.model.OrderReturnState
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.order.data.model.OrderVariantState
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import kotlinx.collections.immutable.toPersistentList
import java.util.Locale

class OrderOverviewMapper constructor(
    private val configService: ConfigService,
    private val dateFormatter: DataHolder,
    private val localeProvider: LocaleProvider,
    private val imageUrlBuilder: ImageUrlResolver,
    private val resourceProvider: ResourceText,
    private val deliveryFormatter: OrderDeliveryFormatter,
    private val textStyler: OrderLabelFormatter
) {

    fun toOverviewUiModel(
        response: OrderOverviewResponse,
        changeOrderIdActive: Boolean
    ): OrderOverviewUiModel {
        // A null results list becomes empty and null entries are dropped, so the index used below
        // counts only non-null orders.
        val orders = (response.results ?: emptyList()).filterNotNull()
        // Null when any level of the link chain is missing, which leaves nextPage null.
        val nextUrl = response.links?.next?.href

        val filterOptions = OrderFilterUiModel(
            displayName = resourceProvider.getString(R.string.loungehome_order_overview_list_filters),
            startDate = null,
            endDate = null
        )

        // Superscript marker followed by the more-information text
        val footerText: AnnotatedString? = if (textStyler.featureService.loadFeatureConfig(OrderConfig).isPCOFooterEnabled) {
            buildAnnotatedString {
                // The badge is drawn at 10sp, and a multiplier of 0.5 raises it by half the font
                // size, the same shift as BaselineShift.Superscript.
                withStyle(SpanStyle(fontSize = 10.sp, baselineShift = BaselineShift(0.5f))) {
                    append(textStyler.badgeText)
                }
                append(" ")
                append(textStyler.resourceProvider.getString(R.string.loungehome_orders_more_information_link_desc))
            }
        } else {
            // The feature flag here is read through textStyler's feature service. When it is off,
            // the overview carries no footer.
            null
        }

        val mappedOrders = mutableListOf<OrderOverviewItemUiModel>()

        // noAction is true only for the first non-null order, and only when changeOrderIdActive is
        // false. It is used as isExpanded for tracking states outside the fixed list, so by
        // default at most the first order's tracking starts expanded.
        orders.forEachIndexed { index, order ->
            val noAction = index == 0 && (!changeOrderIdActive)

            // Images come from media entries of type IMAGE with a non-empty path. If media is null
            // or yields nothing, the plain images path list is used instead. Each path is appended
            // to the cached articleImage base URL and resolved at width 762. Alt text exists only
            // for media-derived images.
            val mappedItems = mutableListOf<OrderArticleMetaDataUiModel>()
            (order.items ?: emptyList()).forEach { articleMetaData ->
                val images = articleMetaData.media
                    ?.filter { it.mediaType == OrderArticleMediaMetaData.MediaType.IMAGE && !it.path.isNullOrEmpty() }
                    ?.map {
                        OrderArticleMetaDataMediaUiModel(
                            imageUrlBuilder.withWidth(762, configService.getCachedConfig().mediaUrls.articleImage + it.path!!),
                            it.altText
                        )
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.toPersistentList()
                    ?: (articleMetaData.images ?: emptyList())
                        .map { path ->
                            OrderArticleMetaDataMediaUiModel(
                                imageUrlBuilder.withWidth(762, configService.getCachedConfig().mediaUrls.articleImage + path),
                                null
                            )
                        }
                        .toPersistentList()
                // Article fields are copied unchanged; only mediaList is derived.
                mappedItems.add(
                    OrderArticleMetaDataUiModel(
                        id = articleMetaData.id,
                        name = articleMetaData.name,
                        campaignId = articleMetaData.campaignId,
                        campaignName = articleMetaData.campaignName,
                        mediaList = images,
                        articleState = articleMetaData.articleState,
                        isCancelable = articleMetaData.isCancelable,
                        deliveryDateFrom = articleMetaData.deliveryDateFrom,
                        deliveryDateTo = articleMetaData.deliveryDateTo
                    )
                )
            }

            // One tracking model is built per tracking entry. A null or empty list yields none,
            // which later leaves trackingDetails null on the item.
            val tracking = (order.orderTrackingDetails ?: emptyList()).map { trackingDetails ->
                OrderTrackingDetailsUiModel(
                    orderNumber = order.orderNumber,
                    orderState = trackingDetails.orderState,
                    orderSubState = trackingDetails.orderSubState,
                    showDeliveryEstimationSuperscript = deliveryFormatter.featureService.loadFeatureConfig(OrderConfig).isPCOFooterEnabled,
                    lastUpdateDatetime = (trackingDetails.deliveredAt ?: trackingDetails.timestamp)?.let {
                        // The delivery time is preferred over the generic timestamp. If both are
                        // null, or formatting fails, the line shows no date.
                        deliveryFormatter.formatDeliveryRange(it)
                    },
                    trackingNumber = trackingDetails.trackingNumber,
                    trackingLink = trackingDetails.trackingLink,
                    orderDeliveryEstimation = if (trackingDetails.orderDeliveryEstimationFrom != null && trackingDetails.orderDeliveryEstimationTo != null)
                        DataHolder.formatDateRange(
                            trackingDetails.orderDeliveryEstimationFrom,
                            trackingDetails.orderDeliveryEstimationTo,
                            deliveryFormatter.localeProvider.displayLocale ?: Locale.ROOT
                        )
                    else null,
                    isOrderReturnable = order.isOrderReturnable == true,
                    showExpandCollapseAction = OrderDeliveryFormatter.isTrackingReturnable(
                        trackingDetails,
                        order.isOrderReturnable == true
                    ),
                    isExpanded = when (trackingDetails.orderState) {
                        // Delivered, exchanged and canceled entries are always expanded, and lost
                        // entries are expanded only when the order is not returnable. For example,
                        // a LOST entry on a returnable order shows the expand action but starts
                        // collapsed, while any other state in the first order starts expanded when
                        // changeOrderIdActive is false.
                        OrderVariantState.DELIVERED, OrderVariantState.EXCHANGES, OrderVariantState.CANCELED -> true
                        OrderVariantState.LOST -> order.isOrderReturnable != true
                        else -> noAction
                    },
                    trackingSteps = deliveryFormatter.trackingMapper.buildTrackingState(trackingDetails, order.isOrderReturnable == true)
                )
            }
            // Any tracking entries after the first are built above but not attached to the item.
            val singleTracking = tracking.firstOrNull()

            // A null isOrderReturnable counts as false and a null itemCount counts as 0, both for
            // the count and for the plural title. Delivered and partially delivered orders get no
            // remind-me label.
            mappedOrders.add(
                OrderOverviewItemUiModel(
                    orderNumber = order.orderNumber,
                    articles = mappedItems.toPersistentList(),
                    creationDate = order.creationDate?.let { dateFormatter.formatDateDots(it, localeProvider.displayLocale ?: Locale.ROOT) },
                    articleCount = order.itemCount?.toInt() ?: 0,
                    orderState = order.orderState,
                    returnState = order.returnState,
                    cancellationState = order.cancellationState,
                    trackingLink = order.trackingLink,
                    deliveryPeriod = if (order.deliveryDateFrom != null && order.deliveryDateTo != null)
                        DataHolder.formatDateRange(order.deliveryDateFrom, order.deliveryDateTo, localeProvider.displayLocale ?: Locale.ROOT)
                    else null,
                    salesChannel = order.salesChannel,
                    estimatedDeliveryLabel = if (order.orderState == OrderState.DELIVERED || order.orderState == OrderState.PARTIAL_DELIVERED)
                        null
                    else
                        textStyler.formatLabel(resourceProvider.getString(R.string.loungehome_order_overview_remind_me)),
                    orderTitle = resourceProvider.getQuantityHtml(
                        R.plurals.loungehome_order_overview_item,
                        order.itemCount?.toInt() ?: 0,
                        (order.itemCount?.toInt() ?: 0).toString()
                    ).toString(),
                    orderMessageInfo = (when {
                        // The first matching case wins. For example, an INITIAL order that is also
                        // partially cancelled shows only the awaiting-partner message; with no
                        // match there is no message.
                        order.orderState == OrderState.INITIAL -> R.string.loungehome_order_overview_business_indicator_awaiting_partner
                        order.cancellationState == OrderCancellationState.PARTIAL_CANCELLED -> R.string.loungehome_order_overview_business_indicator_partially_cancelled
                        order.returnState == OrderReturnState.PARTIAL -> R.string.loungehome_order_overview_business_indicator_partially_returned
                        else -> null
                    })?.let { AnnotatedString(resourceProvider.getString(it)) },
                    articlesThumbnails = mappedItems.mapNotNull { it.mediaList.firstOrNull() }.take(3).mapIndexed { index, mediaModel ->
                        if (index == 2 && (order.itemCount?.toInt() ?: 0) > 3)
                            // Thumbnails take the first image of each article that has one, up to
                            // three. The third gets an overlay when itemCount exceeds 3: with
                            // itemCount 5, it shows the hidden-items text with 2 passed as both
                            // format arguments. itemCount is the order's count, not the number of
                            // articles with images.
                            ThumbnailWithTextOverlay(
                                mediaModel,
                                resourceProvider.getFormattedString(
                                    R.string.loungehome_order_overview_item_hidden_items,
                                    (order.itemCount?.toInt() ?: 0) - 3,
                                    (order.itemCount?.toInt() ?: 0) - 3
                                )
                            )
                        else
                            SimpleThumbnail(mediaModel)
                    }.toPersistentList(),
                    trackingDetails = singleTracking,
                    isOrderReturnable = order.isOrderReturnable == true
                )
            )
        }

        // The message alert and the filter's dates are always left null here.
        return OrderOverviewUiModel(
            nextPage = nextUrl,
            orders = mappedOrders.toPersistentList(),
            messageInfoAlert = null,
            currentFilter = filterOptions,
            footerText = footerText
        )
    }
}
