package items

/**
 * An item that an ItemLookup hands out.
 */
interface LookupItem
