package app.catalog2

/** The host that the sort dialog looks for as its parent fragment (SortDialogFragment.listener, which nothing reads). */
interface CatalogSortListener
