package app.uistate

/**
 * User action on the recently viewed list, handed to the view model's onAction.
 */
internal interface ArticleListAction {

    /** The tab at position was selected. */
    data class Tab(val position: Int) : ArticleListAction
}
