package account

/**
 * What the cancellation list tells its screen (OrderCancellationFragment): the article selection
 * changed, or the reason of the article at a position is to be chosen.
 */
interface CancellationArticleCallback {
    fun onSelectionChanged()

    fun onReasonClicked(position: Int)
}
