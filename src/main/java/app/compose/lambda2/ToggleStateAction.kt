/*
 * Returns an action that flips a boolean state and marks the constraint set dirty.
 */
package app.compose.lambda2

import androidx.compose.runtime.W_2
import constraints.ConstraintSetState

fun ToggleStateAction(state: W_2<Boolean>, node: ConstraintSetState): () -> Unit = {
    state.value = !state.value
    node.dirty = true
}
