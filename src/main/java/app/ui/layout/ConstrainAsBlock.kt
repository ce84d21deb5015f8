package app.ui.layout

import Ti.c_2
import r1.a_2
import r1.b_2

/** Constraint block that links the constrained element to [anchor] with [margin]. */
class ConstrainAsBlock(val anchor: b_2, val margin: Float) : c_2 {
    override fun invoke(constrainScope: Any?): Any? {
        val scope = constrainScope as a_2
        val reference = scope.c
        a_2.a(scope, reference)
        val referenceAnchor = reference.d
        // Links the d and f anchors of [anchor] to those of the reference, both with the same
        // margin.
        a_2.b(scope, anchor.d, referenceAnchor, margin)
        a_2.b(scope, anchor.f, reference.f, margin)
        return Unit
    }
}
