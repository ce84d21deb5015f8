package app.ui.callbacks

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.heading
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
                // The onboarding title reads as a heading.
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            10 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsActions.OnClick, AccessibilityAction(null, null))
                Unit
            }
            else -> (p1 as FilterResponse).count ?: 0
        }
    }

}
