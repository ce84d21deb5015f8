/*
 * Exposes Compose semantics setters as plain functions that take the receiver as their first
 * argument, each forwarding to a receiver extension or property.
 */
package app.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

// The semantics setters in the form that the semantics lambdas call them: the receiver first.

fun heading(receiver: SemanticsPropertyReceiver) = receiver.heading()

/**
 * invisibleToUser is deprecated and experimental, so the call needs both the suppression and the
 * opt-in.
 */
@Suppress("DEPRECATION")
@OptIn(ExperimentalComposeUiApi::class)
fun invisibleToUser(receiver: SemanticsPropertyReceiver) = receiver.invisibleToUser()

/**
 * Resolves to the extension in SemanticsScope.kt, which indexes its role list: 3 gives
 * RadioButton, and a value outside 0 to 6 throws IndexOutOfBoundsException.
 */
fun setRole(receiver: SemanticsPropertyReceiver, role: Int) = receiver.setRole(role)

fun setTraversalGroup(receiver: SemanticsPropertyReceiver, enabled: Boolean) {
    receiver.isTraversalGroup = enabled
}

/**
 * Within a traversal group, a node with a lower index is read earlier.
 */
fun setTraversalIndex(receiver: SemanticsPropertyReceiver, index: Float) {
    receiver.traversalIndex = index
}
