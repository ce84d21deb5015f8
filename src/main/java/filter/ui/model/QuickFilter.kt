package filter.ui.model

/**
 * A filter offered as a quick filter chip above the catalog (sorting, price).
 */
interface QuickFilter
