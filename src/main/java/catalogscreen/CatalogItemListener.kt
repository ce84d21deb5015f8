package catalogscreen

/** What the catalog screen is to its article list: the list's host (the catalog fragment). */
interface CatalogItemListener
