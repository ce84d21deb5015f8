package myfilter2

/**
 * The my-filter screen's one navigation event: the sizes were saved, so the screen closes and
 * the filter overview takes the new my-filter state.
 */
object AdapterLookup
