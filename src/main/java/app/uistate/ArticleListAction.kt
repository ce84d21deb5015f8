package app.uistate

/**
 * User action on the recently viewed list, handed to the view model's onAction.
 */
internal interface ArticleListAction {

    /** The tab at position was selected. */
    data class Tab(val position: Int) : ArticleListAction

    /** The page came back to the front: expired entries go and the list reloads. */
    object Resume : ArticleListAction

    /** The list was scrolled near its end. */
    object LoadMore : ArticleListAction

    /** The toolbar's clear action: every recently viewed article goes. */
    object Clear : ArticleListAction
}
