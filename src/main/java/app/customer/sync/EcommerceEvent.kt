/*
 * Builds ecommerce tracking events whose parameter map is fixed at construction. Each public
 * constructor picks an event name and variant, then fills the map with buildMap: an event key,
 * optional keys added only when their argument is non-null, and the items' params. The private
 * constructor passes all of this to BaseTrackingEvent. The constructors differ only in parameter
 * types and order, so overload resolution decides which event a call builds.
 */
package app.customer.sync

import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.EventNames
import de.fenrorel.lounge.tracking.ga.ScreenNames

class EcommerceEvent private constructor(
    screenName: ScreenNames,
    eventName: EventNames,
    // 0 = select item, 1 = view item, 2 = view item list
    private val variant: Int,
    protected val phraseHash: String?,
    protected val themeHash: String?,
    override val parameters: Map<String, Any?>,
) : BaseTrackingEvent(screenName, eventName) {
    /**
     * Select-item event, where only screenName and items are required. With just an element and
     * items given, the map holds event, element and items, and no content_id.
     */
    @Suppress("LongParameterList")
    constructor(
        screenName: ScreenNames,
        element: EventElement? = null,
        context: EventContext? = null,
        list: EventContext? = null,
        contentId: String? = null,
        items: List<EcommerceItem>,
        phraseHash: String? = null,
        themeHash: String? = null,
    ) : this(
        screenName, EventNames.ECOMMERCE_SELECT_ITEM, 0,
        phraseHash, themeHash,
        buildMap<String, Any?> {
            put("event", "GA4-EEC-select_item")
            element?.let { put("element", it.trackingValue) }
            context?.let { put("context", it.trackingValue) }
            list?.let { put("item_list_name", it.trackingValue) }
            contentId?.let { put("content_id", it) }
            // Each item adds its params, so an empty list still yields an items key holding an
            // empty list.
            put("items", items.map { it.params })
            phraseHash?.let { put("phrase_hash", it) }
            themeHash?.let { put("theme_hash", it) }
        }
    )

    /**
     * View-item-list event. A positional call (screen, element, context, list, items) lands here,
     * because the select-item constructor has contentId in its fifth slot.
     */
    @Suppress("LongParameterList")
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        context: EventContext?,
        list: EventContext? = null,
        items: List<EcommerceItem>,
        phraseHash: String? = null,
        themeHash: String? = null,
    ) : this(
        screenName, EventNames.ECOMMERCE_VIEW_ITEM_LIST, 2,
        phraseHash, themeHash,
        buildMap<String, Any?> {
            put("event", "GA4-EEC-view_item_list")
            element?.let { put("element", it.trackingValue) }
            context?.let { put("context", it.trackingValue) }
            list?.let { put("item_list_name", it.trackingValue) }
            put("items", items.map { it.params })
            phraseHash?.let { put("phrase_hash", it) }
            themeHash?.let { put("theme_hash", it) }
        }
    )

    /**
     * View-item-list event of a home tab's carousel: the view-item-list parameters and, when
     * present, the tab's id as tab_id.
     */
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        context: EventContext?,
        list: EventContext?,
        items: List<EcommerceItem>,
        tabId: String?,
    ) : this(
        screenName, EventNames.ECOMMERCE_VIEW_ITEM_LIST, 2,
        null, null,
        buildMap<String, Any?> {
            // Five positional arguments select the view-item-list constructor above, so its keys
            // are copied and tab_id is appended after them. Phrase and theme hashes stay null
            // here.
            putAll(EcommerceEvent(screenName, element, context, list, items).parameters)
            tabId?.let { put("tab_id", it) }
        }
    )

    // The search catalog's view_item_list (SearchCatalogTracker): one event per list, with the search's query and
    // request ids when the search catalog shows it (the items come third: the view_item_list form above has the same types in
    // the order screen, element, context, list, items, hashes)
    @Suppress("LongParameterList")
    constructor(
        screenName: ScreenNames,
        element: EventElement?,
        ecommerce: List<EcommerceItem>,
        contentList: EventContext?,
        listName: EventContext?,
        searchQueryId: String?,
        requestId: String?,
    ) : this(
        screenName, EventNames.ECOMMERCE_VIEW_ITEM_LIST, 2,
        null, null,
        buildMap<String, Any?> {
            put("event", "GA4-EEC-view_item_list")
            element?.let { put("element", it.trackingValue) }
            // This form reports the list under content_list, not context.
            contentList?.let { put("content_list", it.trackingValue) }
            listName?.let { put("item_list_name", it.trackingValue) }
            put("items", ecommerce.map { it.params })
            searchQueryId?.let { put("search_query_id", it) }
            requestId?.let { put("request_id", it) }
        }
    )

    /**
     * View-item event. Putting context, element and screenName first keeps its signature apart
     * from the other constructors.
     */
    @Suppress("LongParameterList")
    constructor(
        context: EventContext?,
        element: EventElement?,
        screenName: ScreenNames,
        value: Double?,
        currency: String?,
        phraseHash: String?,
        themeHash: String?,
        items: List<EcommerceItem>,
    ) : this(
        screenName, EventNames.ECOMMERCE_VIEW_ITEM, 1,
        phraseHash, themeHash,
        buildMap<String, Any?> {
            put("event", "GA4-EEC-view_item")
            element?.let { put("element", it.trackingValue) }
            context?.let { put("context", it.trackingValue) }
            currency?.let { put("currency", it) }
            // Unlike the other optional values, value is put even when null, so the map always
            // holds a value key.
            put("value", value)
            put("items", items.map { it.params })
            phraseHash?.let { put("phrase_hash", it) }
            themeHash?.let { put("theme_hash", it) }
        }
    )
}
