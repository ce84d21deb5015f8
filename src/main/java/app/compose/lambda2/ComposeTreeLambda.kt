/*
 * Wraps a measurer's child layout in a lambda that runs only once a canvas is supplied.
 */
package app.compose.lambda2

import constraints.LayoutMeasurer
import placement.BoardCanvas

fun ComposeTreeLambda(valueMap: LinkedHashMap<Any, Any>, items: List<Any>, node: LayoutMeasurer): (BoardCanvas) -> Unit =
    { parentScope ->
        node.layoutChildren(parentScope, items, valueMap)
    }
