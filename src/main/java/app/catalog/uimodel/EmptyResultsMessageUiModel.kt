package app.catalog.uimodel

data class EmptyResultsMessageUiModel(
    val title: String,
    val message: String,
) : GridItem {
    /**
     * Constant id that every instance shares, whatever the title or message.
     */
    override val id = "no_results_message"
}
