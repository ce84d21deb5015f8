package app.search.ui

/**
 * Items that expose a String id. Nothing here constrains it to be unique or non-null.
 */
interface Identifiable {
    val id: String
}
