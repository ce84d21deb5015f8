/*
 * Builds a semantics callback that attaches the given measurer to whichever semantics scope
 * invokes it.
 */
package app.compose.lambda2

import app.semantics.SemanticsScope
import constraints.LayoutMeasurer
import constraints.MeasurerSemantics

fun SemanticsApplyLambda(
    maxItems: LayoutMeasurer
): (SemanticsScope) -> Unit = { semantics ->
    MeasurerSemantics.attach(semantics, maxItems)
}
