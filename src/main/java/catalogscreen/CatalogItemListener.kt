package catalogscreen

import catalog.event.AdapterLookup as CatalogEvent

/** What the catalog screen is to its article list: the list's host (the catalog fragment), which takes its cells' events. */
interface CatalogItemListener {
    /** Nothing, for a host that takes none (the orders' recommended articles). */
    fun onEvent(event: CatalogEvent) = Unit
}
