/*
 * Builds Google Analytics 4 tracking events, each as a screen name, an EventNames value and a map
 * of string keys to values for BaseTrackingEvent. GaEvent has one public constructor per event
 * type, marked by the region comments. Each builds its map with buildMap and passes it, with a
 * fixed EventNames constant, to the private constructor. That constructor hands screen and event
 * name to the base class and keeps the map for the parameters property. Enum arguments are written
 * as their trackingValue, and most nullable arguments are left out when null.
 * OpenShippingInfoEvent and SelectNotificationEvent build the same kind of map directly in their
 * own parameters property.
 */
package app.customer.sync

import de.fenrorel.lounge.tracking.ga.AccountDetailsElement
import de.fenrorel.lounge.tracking.ga.ApmMigration
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.DeselectFilterContentId
import de.fenrorel.lounge.tracking.ga.ErrorType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.EventNames
import de.fenrorel.lounge.tracking.ga.FashionPreferenceContentId
import de.fenrorel.lounge.tracking.ga.SaveShippingInfoContentId
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingInfoElement
import de.fenrorel.lounge.tracking.ga.ShippingTier

/**
 * Kotlin chooses a constructor from the argument types and parameter names alone, so a new event
 * whose parameter list matches an existing overload needs a distinct type or a class of its own.
 */
class GaEvent : BaseTrackingEvent {

    // region select_widget
    constructor(
        screenName: ScreenNames,
        element: EventElement? = null,
        contentType: ContentType? = null,
        promotionId: String?,
    ) : this(
        screenName, EventNames.SELECT_WIDGET, buildMap<String, Any?> {
            // Every builder in this file writes an "event" key holding the GA4 event string
            // alongside the EventNames constant; the two ecommerce events use the "GA4-EEC-"
            // prefix instead.
            put("event", "GA4-select_widget")
            if (element != null) put("element", element.trackingValue)
            if (contentType != null) put("content_type", contentType.trackingValue)
            // promotion_id is written even when null, so the map holds the key with a null value,
            // while element and content_type are left out when null.
            put("promotion_id", promotionId)
        }
    )
    // endregion

    // region delete_widget
    constructor(
        screenName: ScreenNames,
        contentType: ContentType?,
    ) : this(
        screenName, EventNames.DELETE_WIDGET, buildMap<String, Any?> {
            put("event", "GA4-delete_widget")
            if (contentType != null) put("content_type", contentType.trackingValue)
        }
    )
    // endregion

    // region SELECT_CONTENT
    constructor(
        screenName: ScreenNames,
        element: EventElement,
        contentId: String? = null,
        contentType: ContentType,
        info: String? = null,
        phraseHash: String? = null,
        themeHash: String? = null,
    ) : this(
        screenName, EventNames.SELECT_CONTENT, buildMap<String, Any?> {
            // element and content_type are required here and so are always present; the other five
            // fields appear only when non-null.
            put("event", "GA4-select_content")
            put("element", element.trackingValue)
            if (contentId != null) put("content_id", contentId)
            put("content_type", contentType.trackingValue)
            if (info != null) put("info", info)
            if (phraseHash != null) put("phrase_hash", phraseHash)
            if (themeHash != null) put("theme_hash", themeHash)
        }
    )
    // endregion

    // region close_notification
    constructor(
        screenName: ScreenNames,
        element: EventElement? = null,
    ) : this(
        screenName, EventNames.CLOSE_NOTIFICATION, buildMap<String, Any?> {
            put("event", "GA4-close_notification")
            if (element != null) put("element", element.trackingValue)
            // content_id is always the fixed string "commercial", whatever the caller passes.
            put("content_id", "commercial")
        }
    )
    // endregion

    // region error_content
    constructor(
        screenName: ScreenNames,
        element: ErrorType,
        info: String?,
    ) : this(
        screenName, EventNames.ERROR_CONTENT, buildMap<String, Any?> {
            put("event", "GA4-error_content")
            // The ErrorType argument is written under "error_type", not "element", even though the
            // parameter is named element.
            put("error_type", element.trackingValue)
            if (info != null) put("info", info)
        }
    )
    // endregion

    // region continue_login
    constructor(
        screenName: ScreenNames,
        element: EventElement? = null,
        method: AuthMethod,
    ) : this(
        screenName, EventNames.CONTINUE_LOGIN, buildMap<String, Any?> {
            put("event", "GA4-continue_login")
            if (element != null) put("element", element.trackingValue)
            put("method", method.trackingValue)
        }
    )
    // endregion

    // region lead
    constructor(
        screenName: ScreenNames,
        method: AuthMethod,
    ) : this(
        screenName, EventNames.LEAD, buildMap<String, Any?> {
            // Unlike continue_login, this event has no element and always carries the method.
            put("event", "GA4-lead")
            put("method", method.trackingValue)
        }
    )
    // endregion

    // region ecommerce_add_shipping_info
    constructor(
        screenName: ScreenNames,
        shippingTier: ShippingTier?,
    ) : this(
        screenName, EventNames.ECOMMERCE_ADD_SHIPPING_INFO, buildMap<String, Any?> {
            put("event", "GA4-EEC-add_shipping_info")
            if (shippingTier != null) put("shipping_tier", shippingTier.trackingValue)
        }
    )
    // endregion

    // region save_shipping_info
    constructor(
        screenName: ScreenNames,
        shippingTier: ShippingTier,
        shippingInfoElement: ShippingInfoElement? = null,
        saveShippingInfoContentId: SaveShippingInfoContentId? = null,
    ) : this(
        screenName, EventNames.SAVE_SHIPPING_INFO, buildMap<String, Any?> {
            put("event", "GA4-save_shipping_info")
            put("shipping_tier", shippingTier.trackingValue)
            if (shippingInfoElement != null) put("element", shippingInfoElement.trackingValue)
            if (saveShippingInfoContentId != null) put("content_id", saveShippingInfoContentId.trackingValue)
        }
    )
    // endregion

    // region cancel_migration
    constructor(
        screenName: ScreenNames,
    ) : this(
        screenName, EventNames.CANCEL_MIGRATION, buildMap<String, Any?> {
            // The element is a fixed string here, while begin_migration takes it from an
            // ApmMigration; buildMap keeps insertion order, so element comes before event when the
            // map is iterated.
            put("element", "apm_migration")
            put("event", "GA4-cancel_migration")
        }
    )
    // endregion

    // region begin_migration
    constructor(
        screenName: ScreenNames,
        element: ApmMigration,
    ) : this(
        screenName, EventNames.BEGIN_MIGRATION, buildMap<String, Any?> {
            put("event", "GA4-begin_migration")
            put("element", element.trackingValue)
        }
    )
    // endregion

    // region save_account_details
    constructor(
        screenName: ScreenNames,
        element: AccountDetailsElement,
        fashionPreferenceContentId: FashionPreferenceContentId? = null,
    ) : this(
        screenName, EventNames.SAVE_ACCOUNT_DETAILS, buildMap<String, Any?> {
            put("event", "GA4-save_account_details")
            put("element", element.trackingValue)
            if (fashionPreferenceContentId != null) put("content_id", fashionPreferenceContentId.trackingValue)
        }
    )
    // endregion

    // region deselect_filter
    constructor(
        screenName: ScreenNames,
        element: EventElement,
        context: EventContext?,
        filterLevel: Int,
        filtersValue: String? = null,
        deselectFilterContentId: DeselectFilterContentId? = null,
    ) : this(
        screenName, EventNames.DESELECT_FILTER, buildMap<String, Any?> {
            put("event", "GA4-deselect_filter")
            put("element", element.trackingValue)
            if (context != null) put("context", context.trackingValue)
            // filter_lvl is the caller's Int and is always present; reset_filter fixes it at 0,
            // and the short confirm_filter constructor fixes it at 1.
            put("filter_lvl", filterLevel)
            if (filtersValue != null) put("filters_value", filtersValue)
            if (deselectFilterContentId != null) put("content_id", deselectFilterContentId.trackingValue)
        }
    )
    // endregion

    // region confirm_filter
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        context: EventContext?,
        contentId: String?,
    ) : this(
        screenName = screenName,
        element = element,
        context = context,
        filterlvl = 1,
        contentId = contentId,
        length = null,
    )

    /**
     * Shared by both confirm_filter constructors; every field is optional. For example, element
     * null, a context, filterlvl 1, contentId "red" and length null yield event, context,
     * filter_lvl = 1 and filters_value = "red".
     */
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        context: EventContext?,
        filterlvl: Int?,
        contentId: String?,
        length: Int?,
    ) : this(
        screenName, EventNames.CONFIRM_FILTER, buildMap<String, Any?> {
            put("event", "GA4-confirm_filter")
            if (element != null) put("element", element.trackingValue)
            if (context != null) put("context", context.trackingValue)
            if (filterlvl != null) put("filter_lvl", filterlvl)
            // contentId is stored under "filters_value", not "content_id".
            if (contentId != null) put("filters_value", contentId)
            if (length != null) put("length", length)
        }
    )
    // endregion

    // region reset_filter
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        context: EventContext?,
    ) : this(
        screenName, EventNames.RESET_FILTER, buildMap<String, Any?> {
            put("event", "GA4-reset_filter")
            if (element != null) put("element", element.trackingValue)
            if (context != null) put("context", context.trackingValue)
            // filter_lvl is always 0 for a reset, whatever element or context is given.
            put("filter_lvl", 0)
        }
    )
    // endregion

    // region confirm_order_cancel
    constructor(
        orderId: String? = null,
        cancellationId: String? = null,
        reason: String? = null,
    ) : this(
        ScreenNames.ORDERS_CANCELLATION,
        EventNames.CONFIRM_ORDER_CANCEL,
        buildMap<String, Any?> {
            // The screen is fixed to ORDERS_CANCELLATION and every argument has a default, so a
            // call with no arguments builds this event with only event and element.
            put("event", "GA4-confirm_order_cancel")
            put("element", "order_cancellation")
            if (orderId != null) put("content_id", orderId)
            if (cancellationId != null) put("info", cancellationId)
            if (reason != null) put("length", reason)
        }
    )
    // endregion

    // region view_notification
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        contentId: String? = null,
    ) : this(
        screenName, EventNames.VIEW_NOTIFICATION, buildMap<String, Any?> {
            put("event", "GA4-view_notification")
            if (element != null) put("element", element.trackingValue)
            // content_id is written even when null, as in select_widget.
            put("content_id", contentId)
        }
    )
    // endregion

    // region video_start
    constructor(
        element: EventElement? = null,
        contentId: String,
    ) : this(
        ScreenNames.PDP,
        EventNames.VIDEO_START,
        buildMap<String, Any?> {
            // No screen parameter is taken; the screen is always ScreenNames.PDP.
            put("event", "GA4-video_start")
            if (element != null) put("element", element.trackingValue)
            put("content_id", contentId)
        }
    )
    // endregion

    // region search_initiate
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        contentType: ContentType?,
    ) : this(
        screenName, EventNames.SEARCH_INITIATE, buildMap<String, Any?> {
            put("event", "GA4-search_initiate")
            if (element != null) put("element", element.trackingValue)
            if (contentType != null) put("content_type", contentType.trackingValue)
        }
    )
    // endregion

    // region ecommerce_begin_checkout
    constructor(
        currency: String?,
        value: Double?,
        items: ArrayList<EcommerceItem>
    ) : this(
        ScreenNames.CART, EventNames.ECOMMERCE_BEGIN_CHECKOUT, buildMap<String, Any?> {
            // The screen is always ScreenNames.CART; currency and value are omitted when null.
            put("event", "GA4-EEC-begin_checkout")
            if (currency != null) put("currency", currency)
            if (value != null) put("value", value)
            // items becomes a list of each EcommerceItem's params, in list order; an empty list
            // still writes the key with an empty list.
            put("items", items.map { it.params })
        }
    )
    // endregion

    // region view_content
    constructor(
        screenName: ScreenNames,
        element: EventElement? = null,
        contentId: String? = null,
        context: EventContext? = null,
        length: Int? = null,
        info: String? = null,
        phraseHash: String? = null,
    ) : this(
        screenName, EventNames.VIEW_CONTENT, buildMap<String, Any?> {
            // content_type is always the fixed string "view" and is inserted before event.
            put("content_type", "view")
            put("event", "GA4-view_content")
            if (element != null) put("element", element.trackingValue)
            if (contentId != null) put("content_id", contentId)
            if (context != null) put("context", context.trackingValue)
            if (length != null) put("length", length)
            if (info != null) put("info", info)
            if (phraseHash != null) put("phrase_hash", phraseHash)
        }
    )
    // endregion

    // region show_size
    constructor(
        screenName: ScreenNames,
        element: EventElement? = null,
        contentType: ContentType,
        contentId: String,
        itemListName: EventContext? = null,
        context: EventContext? = null,
    ) : this(
        screenName, EventNames.SHOW_SIZE, buildMap<String, Any?> {
            // content_type and content_id are required here and are always written.
            put("event", "GA4-show_size")
            if (element != null) put("element", element.trackingValue)
            put("content_type", contentType.trackingValue)
            put("content_id", contentId)
            // itemListName is typed EventContext but is written under "item_list_name", separate
            // from "context".
            if (itemListName != null) put("item_list_name", itemListName.trackingValue)
            if (context != null) put("context", context.trackingValue)
        }
    )
    // endregion

    private val params: Map<String, Any?>

    /**
     * Every public constructor ends here: the screen name and event name go to BaseTrackingEvent,
     * and the finished map is kept unchanged in params.
     */
    private constructor(
        screenName: ScreenNames,
        eventName: EventNames,
        params: Map<String, Any?>
    ) : super(screenName, eventName) {
        this.params = params
    }

    /**
     * Returns the same map on every read; nothing rebuilds or changes it after construction.
     */
    override val parameters get() = params
}

class OpenShippingInfoEvent(
    screenName: ScreenNames,
    shippingTier: ShippingTier?,
) : BaseTrackingEvent(screenName, EventNames.OPEN_SHIPPING_INFO) {

    /**
     * Built once, eagerly during construction, from the constructor parameters; later reads return
     * that same map.
     */
    override val parameters: Map<String, Any?> = buildMap<String, Any?> {
        put("event", "GA4-open_shipping_info")
        if (shippingTier != null) put("shipping_tier", shippingTier.trackingValue)
    }
}

class SelectNotificationEvent(
    screenName: ScreenNames,
    element: EventElement?,
    contentType: ContentType? = null,
    contentId: String?,
) : BaseTrackingEvent(screenName, EventNames.SELECT_NOTIFICATION) {

    /**
     * content_id is written even when null, so the key is always present.
     */
    override val parameters: Map<String, Any?> = buildMap<String, Any?> {
        put("event", "GA4-select_notification")
        if (element != null) put("element", element.trackingValue)
        if (contentType != null) put("content_type", contentType.trackingValue)
        put("content_id", contentId)
    }
}
