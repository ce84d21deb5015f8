package app.catalog.uimodel

/**
 * Describes a failure by title, message and code.
 */
interface ErrorDetails {

    val title: String?

    val message: String?

    val code: String?
}
