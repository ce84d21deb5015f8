/*
 * Builds analytics event payloads. Each GaEvent2 constructor passes a screen and an EventNames
 * entry to BaseTrackingEvent, stores an integer tag in eventVariant, and fills an
 * EventParamsBuilder with the keys that event needs before storing the result of build() in
 * params. Optional arguments add their trackingValue only when non-null, and fixed strings such as
 * content ids, a file extension or filter levels are written by the constructor itself. Some
 * constructors pick one of several events from an Int argument, and they make that choice twice:
 * once for the super call and once for the builder, so both branches must stay in step.
 */
package app.customer.sync

import app.ui.accessibility.EventParamsBuilder
import de.fenrorel.lounge.tracking.ga.AccountDetailsElement
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.CalendarAlertElement
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EarlyAccessPhase
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.EventNames
import de.fenrorel.lounge.tracking.ga.LinkText
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.SearchType
import de.fenrorel.lounge.tracking.ga.ShareMethod
import de.fenrorel.lounge.tracking.ga.ShippingInfoElement
import de.fenrorel.lounge.tracking.ga.ShippingTier
import de.fenrorel.lounge.tracking.ga.SortingFilterLevel
import de.fenrorel.lounge.tracking.ga.SortingFiltersValue
import tortemex.com.google.protobuf.N2_2

/**
 * Neither params nor eventVariant has an initializer, so every constructor must assign both,
 * either directly or by delegating to the five-argument calendar-alert constructor.
 */
class GaEvent2 : BaseTrackingEvent {

    @JvmField
    val params: EventParamsBuilder

    // Identifies which tracking event this instance represents
    @JvmField
    var eventVariant: Int

    /**
     * Satisfies BaseTrackingEvent by returning the params reference itself, so every read sees the
     * same object.
     */
    override val parameters get() = params

    constructor(screen: ScreenNames, item: ContentType?) : super(screen, EventNames.ADD_WIDGET) {
        eventVariant = 1
        // content_type is added only for a non-null item, so a null item adds nothing beyond what
        // N2_2.g returns.
        val paramBuilder = N2_2.g("event", "GA4-add_widget")
        if (item != null) {
            paramBuilder.put("content_type", item.trackingValue)
        }
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames, eventElement: EventElement?, item: ContentType?) : super(screen, EventNames.EDIT_NOTIFICATION) {
        eventVariant = 9
        val paramBuilder = N2_2.g("event", "GA4-edit_notification")
        if (eventElement != null) {
            paramBuilder.put("element", eventElement.trackingValue)
        }
        if (item != null) {
            paramBuilder.put("content_type", item.trackingValue)
        }
        // content_id is the same fixed string whatever the arguments are.
        paramBuilder.put("content_id", "push_notification_settings")
        params = paramBuilder.build()
    }

    // Variant 17 builds a select_filter event at level 0 without a value, any other a close_filter event
    constructor(screen: ScreenNames, eventElement: EventElement?, eventContext: EventContext?, variant: Int) : super(screen, if (variant == 17) EventNames.SELECT_FILTER else EventNames.CLOSE_FILTER) {
        if (variant == 17) {
            eventVariant = 17
            val paramBuilder = N2_2.g("event", "GA4-select_filter")
            // Precondition for variant 17: eventElement must be non-null, or the !! throws
            // NullPointerException. The close_filter branch accepts a null element.
            paramBuilder.put("element", eventElement!!.trackingValue)
            if (eventContext != null) {
                paramBuilder.put("context", eventContext.trackingValue)
            }
            paramBuilder.put("filter_lvl", 0)
            params = paramBuilder.build()
        } else {
            // The caller's number is stored unchanged, so variant 2 gives a close_filter event
            // tagged 2. Only 17 switches the event.
            eventVariant = variant
            val paramBuilder = N2_2.g("event", "GA4-close_filter")
            if (eventElement != null) {
                paramBuilder.put("element", eventElement.trackingValue)
            }
            if (eventContext != null) {
                paramBuilder.put("context", eventContext.trackingValue)
            }
            paramBuilder.put("filter_lvl", 0)
            params = paramBuilder.build()
        }
    }

    constructor(screen: ScreenNames, eventElement: EventElement?, itemId: String?) : super(screen, EventNames.SUBMIT_NOTIFICATION) {
        eventVariant = 20
        val paramBuilder = N2_2.g("event", "GA4-submit_notification")
        if (eventElement != null) {
            paramBuilder.put("element", eventElement.trackingValue)
        }
        // itemId is put even when null, unlike the null-checked element above.
        paramBuilder.put("content_id", itemId)
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames, eventElement: EventElement?, currency: String?, value: Double?, items: ArrayList<EcommerceItem>) : super(screen, EventNames.ECOMMERCE_VIEW_CART) {
        eventVariant = 21
        val paramBuilder = N2_2.g("event", "GA4-EEC-view_cart")
        if (eventElement != null) {
            paramBuilder.put("element", eventElement.trackingValue)
        }
        if (currency != null) {
            paramBuilder.put("currency", currency)
        }
        // value is passed unchecked, while currency is added only when non-null.
        paramBuilder.put("value", value)
        // Each EcommerceItem contributes its own params, in list order. An empty cart gives an
        // empty items list.
        paramBuilder.put("items", items.map { it.params })
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames) : super(screen, EventNames.COMPLETE_MIGRATION) {
        eventVariant = 5
        // Starts from a plain EventParamsBuilder and writes the event key itself, after the fixed
        // element value, instead of starting from N2_2.g.
        val paramBuilder = EventParamsBuilder()
        paramBuilder.put("element", "apm_migration")
        paramBuilder.put("event", "GA4-complete_migration")
        params = paramBuilder.build()
    }

    /**
     * The screen is fixed to PERSONAL_DETAILS, and the element is required, so it is put without a
     * null check.
     */
    constructor(accountDetailsElement: AccountDetailsElement) : super(ScreenNames.PERSONAL_DETAILS, EventNames.OPEN_ACCOUNT_DETAILS) {
        eventVariant = 11
        val paramBuilder = N2_2.g("event", "GA4-open_account_details")
        paramBuilder.put("element", accountDetailsElement.trackingValue)
        params = paramBuilder.build()
    }

    // Variant 3 is begin_register, 6 is confirm_notification, any other begin_login
    constructor(screen: ScreenNames, element: EventElement?, authEventVariant: Int) : super(screen, when (authEventVariant) {
        3 -> EventNames.BEGIN_REGISTER
        6 -> EventNames.CONFIRM_NOTIFICATION
        else -> EventNames.BEGIN_LOGIN
    }) {
        eventVariant = authEventVariant
        // This when must match the one in the super call. For example, 3 gives BEGIN_REGISTER with
        // GA4-begin_register, and 4 falls to else, giving BEGIN_LOGIN with GA4-begin_login and tag
        // 4.
        val paramBuilder = when (authEventVariant) {
            3 -> N2_2.g(
                "event",
                "GA4-begin_register"
            )
            6 -> N2_2.g(
                "event",
                "GA4-confirm_notification"
            )
            else -> N2_2.g(
                "event",
                "GA4-begin_login"
            )
        }
        if (element != null) {
            paramBuilder.put("element", element.trackingValue)
        }
        // Only confirm_notification gets a content_id. Register and login events carry at most
        // event and element.
        if (authEventVariant == 6) {
            paramBuilder.put("content_id", "commercial")
        }
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames, element: EventElement?, method: AuthMethod) : super(screen, EventNames.CONTINUE_REGISTER) {
        eventVariant = 0
        // method is required and always written, and element is optional. The tag is 0.
        val paramBuilder = N2_2.g("event", "GA4-continue_register")
        if (element != null) {
            paramBuilder.put("element", element.trackingValue)
        }
        paramBuilder.put("method", method.trackingValue)
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames, shippingTier: ShippingTier, eventElement: ShippingInfoElement?) : super(screen, EventNames.REVIEW_SHIPPING_INFO) {
        eventVariant = 13
        val paramBuilder = N2_2.g("event", "GA4-review_shipping_info")
        // shipping_tier is always written from the required enum. The element is added only when
        // given.
        paramBuilder.put("shipping_tier", shippingTier.trackingValue)
        if (eventElement != null) {
            paramBuilder.put("element", eventElement.trackingValue)
        }
        params = paramBuilder.build()
    }

    // Variant 16 is select_calendar_alert, any other deselect_calendar_alert
    constructor(screen: ScreenNames, element: CalendarAlertElement, pageIdentifier: String?, earlyAccessPhase: EarlyAccessPhase?, select: Int) : super(screen, if (select == 16) EventNames.SELECT_CALENDAR_ALERT else EventNames.DESELECT_CALENDAR_ALERT) {
        // Both delegating overloads funnel here: the four-argument one passes 16, and the one with
        // the removed flag passes 0. A call with exactly four arguments matches both, and Kotlin
        // prefers the candidate that needs no default values, so it yields select. Deselect is
        // reached with three arguments or an explicit removed flag. Any number other than 16, such
        // as 5, also gives deselect, tagged 5.
        eventVariant = select
        val paramBuilder: EventParamsBuilder = if (select == 16) {
            N2_2.g("event", "GA4-select_calendar_alert")
        } else {
            N2_2.g("event", "GA4-deselect_calendar_alert")
        }
        paramBuilder.put("element", element.trackingValue)
        if (pageIdentifier != null) {
            // promotion_id is taken from pageIdentifier and is omitted when that is null.
            paramBuilder.put("promotion_id", pageIdentifier)
        }
        if (earlyAccessPhase != null) {
            paramBuilder.put("early_access_phase", earlyAccessPhase.trackingValue)
        }
        params = paramBuilder.build()
    }

    /** select_calendar_alert: a reminder was set for the campaign [pageIdentifier]. */
    constructor(screen: ScreenNames, element: CalendarAlertElement, pageIdentifier: String?, earlyAccessPhase: EarlyAccessPhase?) :
        this(screen, element, pageIdentifier, earlyAccessPhase, 16)

    /** deselect_calendar_alert: the reminder for [pageIdentifier] was removed (any tag but 16). */
    constructor(
        screen: ScreenNames,
        element: CalendarAlertElement,
        pageIdentifier: String?,
        reminderRemovedPhase: EarlyAccessPhase? = null,
        @Suppress("UNUSED_PARAMETER") removed: Boolean = true,
    ) : this(screen, element, pageIdentifier, reminderRemovedPhase, 0)

    constructor(screen: ScreenNames, linkText: LinkText) : super(screen, EventNames.FILE_DOWNLOAD) {
        eventVariant = 10
        // Every key is fixed except link_text: element is always order_return and file_extension
        // is always pdf.
        val paramBuilder = EventParamsBuilder()
        paramBuilder.put("event", "GA4-file_download")
        paramBuilder.put("element", "order_return")
        paramBuilder.put("file_extension", "pdf")
        paramBuilder.put("link_text", linkText.trackingValue)
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames, type: SearchType, phraseHash: String?, searchTerm: String?) : super(screen, EventNames.SEARCH_APPLIED) {
        eventVariant = 15
        val paramBuilder = N2_2.g("event", "GA4-search_applied")
        // search_type is always present. phrase_hash and search_term are each added only when
        // non-null, so both, either or neither may appear.
        paramBuilder.put("search_type", type.trackingValue)
        if (phraseHash != null) {
            paramBuilder.put("phrase_hash", phraseHash)
        }
        if (searchTerm != null) {
            paramBuilder.put("search_term", searchTerm)
        }
        params = paramBuilder.build()
    }

    /**
     * The screen is fixed to CATALOG, and filter_lvl and filters_value both come from required
     * enums, so they are always set.
     */
    constructor(context: EventContext?, sortingFilterLevel: SortingFilterLevel, eventElement: EventElement?, filtersValue: SortingFiltersValue) : super(ScreenNames.CATALOG, EventNames.CONFIRM_SORTING) {
        eventVariant = 7
        val paramBuilder = N2_2.g("event", "GA4-confirm_sorting")
        if (context != null) {
            paramBuilder.put("context", context.trackingValue)
        }
        paramBuilder.put("filter_lvl", sortingFilterLevel.trackingValue)
        if (eventElement != null) {
            paramBuilder.put("element", eventElement.trackingValue)
        }
        paramBuilder.put("filters_value", filtersValue.trackingValue)
        params = paramBuilder.build()
    }

    /**
     * Unlike confirm_sorting, filters_value is optional here and is omitted when null.
     */
    constructor(eventElement: EventElement?, context: EventContext?, sortingFilterLevel: SortingFilterLevel, filtersValue: SortingFiltersValue?) : super(ScreenNames.CATALOG, EventNames.SELECT_SORTING) {
        eventVariant = 18
        val paramBuilder = N2_2.g("event", "GA4-select_sorting")
        if (eventElement != null) {
            paramBuilder.put("element", eventElement.trackingValue)
        }
        if (context != null) {
            paramBuilder.put("context", context.trackingValue)
        }
        paramBuilder.put("filter_lvl", sortingFilterLevel.trackingValue)
        if (filtersValue != null) {
            paramBuilder.put("filters_value", filtersValue.trackingValue)
        }
        params = paramBuilder.build()
    }

    /**
     * This overload sets the same tag 17 as the select_filter branch above. Unlike that branch, it
     * takes the level and the filters value from the caller (level 0 and no value when omitted, as
     * the catalog screen's filter-open event sends it).
     */
    constructor(screen: ScreenNames, eventElement: EventElement, eventContext: EventContext?, sortingFilterLevel: Int = 0, filtersValue: String? = null) : super(screen, EventNames.SELECT_FILTER) {
        eventVariant = 17
        val paramBuilder = N2_2.g("event", "GA4-select_filter")
        paramBuilder.put("element", eventElement.trackingValue)
        if (eventContext != null) {
            paramBuilder.put("context", eventContext.trackingValue)
        }
        // The caller's level is written with no range check, so passing 2 writes 2. When the
        // argument is omitted it is 0.
        paramBuilder.put("filter_lvl", sortingFilterLevel)
        if (filtersValue != null) {
            paramBuilder.put("filters_value", filtersValue)
        }
        params = paramBuilder.build()
    }

    constructor(screen: ScreenNames, eventElement: EventElement?, context: EventContext?, level: Int?, filtersValue: String?) : super(
    screen,
    EventNames.VIEW_FILTER) {
        // Tag 22 is used only by this view_filter constructor.
        eventVariant = 22

        val builder = N2_2.g("event", "GA4-view_filter")

        // These let blocks act as null checks: element, context and filters_value are added only
        // when present.
        eventElement?.let { builder.put("element", it.trackingValue) }
        context?.let { builder.put("context", it.trackingValue) }
        // level is put even when null, unlike the keys around it.
        builder.put("filter_lvl", level)
        filtersValue?.let { builder.put("filters_value", it) }

        params = builder.build()
    }

    constructor(screen: ScreenNames, eventElement: EventElement, eventContext: EventContext?, filtersValue: String?) : super(screen, EventNames.SAVE_FILTER) {
        eventVariant = 14
        val paramBuilder = N2_2.g("event", "GA4-save_filter")
        paramBuilder.put("element", eventElement.trackingValue)
        if (eventContext != null) {
            paramBuilder.put("context", eventContext.trackingValue)
        }
        // save_filter always writes filter_lvl 1, whereas the close_filter and variant-17
        // select_filter paths write 0 and the optional-level select_filter overload writes 0
        // unless given a level.
        paramBuilder.put("filter_lvl", 1)
        if (filtersValue != null) {
            paramBuilder.put("filters_value", filtersValue)
        }
        params = paramBuilder.build()
    }

    /**
     * The screen is fixed to PDP. share_method and element are required, and content_type is
     * optional.
     */
    constructor(contentType: ContentType?, itemId: String?, shareMethod: ShareMethod, shareElement: EventElement) : super(ScreenNames.PDP, EventNames.SHARE) {
        eventVariant = 19
        val paramBuilder = N2_2.g("event", "GA4-share")
        if (contentType != null) {
            paramBuilder.put("content_type", contentType.trackingValue)
        }
        // item_id is put even when null.
        paramBuilder.put("item_id", itemId)
        paramBuilder.put("share_method", shareMethod.trackingValue)
        paramBuilder.put("element", shareElement.trackingValue)
        params = paramBuilder.build()
    }

    /**
     * The screen is fixed to CART. Unlike view_cart, no element is taken, and any List is accepted
     * rather than only ArrayList.
     */
    constructor(currency: String?, value: Double?, items: List<EcommerceItem>) : super(ScreenNames.CART, EventNames.ECOMMERCE_REMOVE_FROM_CART) {
        eventVariant = 12
        val paramBuilder = N2_2.g("event", "GA4-EEC-remove_from_cart")
        if (currency != null) {
            paramBuilder.put("currency", currency)
        }
        // value is passed unchecked, as in view_cart. The items are mapped to their params in
        // order.
        paramBuilder.put("value", value)
        paramBuilder.put("items", items.map { it.params })
        params = paramBuilder.build()
    }
}
