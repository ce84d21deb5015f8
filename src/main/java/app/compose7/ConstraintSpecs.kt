/*
 * Implements one function object whose behaviour is chosen by an integer kind fixed at
 * construction, so a single class can serve as several shared lambdas. Kinds 0 and 3 treat the
 * argument as an AnchorScope and pass its anchors, with the matching anchors of its parent, to the
 * anchor helpers. Every other kind treats the argument as a SemanticsReceiver and sets a width
 * that depends on the kind.
 */
package app.compose7

import app.common2.SharedHelper
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsUtilsKt
import constraints.AnchorScope
import notification.permission.ObserverAdapter

/**
 * Constraint blocks (kinds 0 and 3) and semantics blocks (the other kinds) used by
 * [FieldLayoutContent].
 */
class ConstraintSpecs(@JvmField val kind: Int) :
    Function1<Any?, Unit> {

    /**
     * The argument's type must match the kind: an anchor kind given a SemanticsReceiver, or the
     * reverse, fails its cast with ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Link top, start and end to the parent.
                val receiver = p1 as AnchorScope
                val parent = receiver.parent
                val top = parent.top
                // Each anchor call passes a zero margin and the same trailing 6, in both anchor
                // kinds.
                SharedHelper.applyAnchor(receiver.top, top, 0.0f, 6)
                val constraint1 = parent.start
                ObserverAdapter.applyAnchorConstraints(receiver.start, constraint1, 0.0f, 6)
                val constraint2 = parent.end
                ObserverAdapter.applyAnchorConstraints(receiver.end, constraint2, 0.0f, 6)
            }

            // Widths do not follow kind order: kind 1 gives 5, 2 gives 6, 4 gives 1, 5 gives 2, 6
            // gives 3, and the else branch gives 4.
            1 -> {
                SemanticsUtilsKt.setWidth(p1 as SemanticsReceiver, 5.0f)
            }

            2 -> {
                SemanticsUtilsKt.setWidth(p1 as SemanticsReceiver, 6.0f)
            }

            3 -> {
                // Link top and start to the parent.
                val receiver = p1 as AnchorScope
                val parent = receiver.parent
                val top = parent.top
                SharedHelper.applyAnchor(receiver.top, top, 0.0f, 6)
                val constraint = parent.start
                // Unlike kind 0, no end link is made, so the horizontal end stays free.
                ObserverAdapter.applyAnchorConstraints(receiver.start, constraint, 0.0f, 6)
            }

            4 -> {
                SemanticsUtilsKt.setWidth(p1 as SemanticsReceiver, 1.0f)
            }

            5 -> {
                SemanticsUtilsKt.setWidth(p1 as SemanticsReceiver, 2.0f)
            }

            6 -> {
                SemanticsUtilsKt.setWidth(p1 as SemanticsReceiver, 3.0f)
            }

            else -> {
                // Reached by kind 7 and by any kind outside 0 to 6, negatives included, so an
                // unexpected kind still sets a width of 4.
                SemanticsUtilsKt.setWidth(p1 as SemanticsReceiver, 4.0f)
            }
        }
    }

}
