package ui

import app.order.overview.OrderOverviewItemUiModel

// Runs one of several small lambdas, selected by caseIndex
class LambdaDispatcher(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * caseIndex is fixed at construction. Any index outside 0 to 28 falls to the last branch. A
     * value of the wrong type for its case throws ClassCastException.
     */
    override operator fun invoke(value: Any?): Any? {
        val unit = when (caseIndex) {
            24 -> (value as OrderOverviewItemUiModel).orderNumber
            else -> throw NoWhenBranchMatchedException()
        }

        return unit
    }
}
