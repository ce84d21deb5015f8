/*
 * Grid entry with a title and message, and every instance reports the same fixed id.
 */
package app.catalog.uimodel

data class EmptyResultsMessageUiModel(
    val title: String,
    val message: String,
) : GridItem {
    override fun getId() = "no_results_message"
}
