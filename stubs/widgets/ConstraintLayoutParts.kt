// Stand-in for the lambdas that the served ConstraintLayout composable (constraintlayout-compose)
// builds inside itself, under the names that the project's inlined copies of it give them: the
// measure policy, the new measure pass that a change of the content's helpers asks for, and the
// layout inspector's semantics. kind tells the call sites apart. Nothing is measured: the composer
// stand-in r_2 lays nothing out.
package widgets

import androidx.compose.runtime.W_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import constraints.ConstraintMeasurer
import constraints.InlineConstraintSet

class ConstraintMeasurePolicy(
    @JvmField val contentTracker: W_2<Any?>,
    @JvmField val measurer: ConstraintMeasurer,
    @JvmField val constraintSet: InlineConstraintSet,
    @JvmField val remeasureRequested: W_2<Any?>,
    @JvmField val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        throw UnsupportedOperationException("The composer stand-in measures nothing")
}

class ConstraintRemeasure(
    @JvmField val remeasureRequested: W_2<Any?>,
    @JvmField val constraintSet: InlineConstraintSet,
    @JvmField val kind: Int,
) : () -> Unit {
    /** Changed helpers ask for a new measure pass: the request flag flips and the set is marked dirty. */
    override fun invoke() {
        remeasureRequested.value = !(remeasureRequested.value as Boolean)
        constraintSet.knownDirty = true
    }
}

class ConstraintSemantics(@JvmField val measurer: ConstraintMeasurer, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    /** The library hands the measurer to the layout inspector here; no inspector runs with this stand-in. */
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
