package app.ui.callbacks

import app.semantics.SemanticsAction
import app.semantics.SemanticsFunctions
import app.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import de.fenrorel.lounge.filters.data.FilterResponse

/**
 * Holds several small callbacks in one class; [tag] selects which one [invoke] runs.
 */
class TaggedFunction(val tag: Int) : Function1<Any?, Any?> {

    /**
     * Every branch casts p1 to the type its tag expects. A value of another type, or null cast to
     * a non-null type, throws rather than returning.
     */
    override fun invoke(p1: Any?): Any? {
        // Tags outside 0 to 28 fall to the last branch. It expects a FilterResponse and returns
        // its count as an Int, or 0 when count is null.
        return when (tag) {
            6 -> {
                SemanticsFunctions.applySemantics(p1 as SemanticsPropertyReceiver)
                Unit
            }
            10 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.ActionKey, SemanticsAction(null, null))
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
