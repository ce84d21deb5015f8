/*
 * Drag-target traversal callback. For kind 10, each attached DragTargetNode first has its parent
 * handled by a fresh kind-10 lambda, along with that parent's descendants, and then has its parent
 * and hoveredChild links cleared. Detached nodes return SkipSubtreeAndContinueTraversal. Any kind
 * other than 10 throws NoWhenBranchMatchedException.
 */
package compose.sheet.internal

import androidx.compose.ui.node.TraversableNode

import app.draganddrop.DragTargetNode
import app.layout.node.NodeTraversal
import androidx.compose.ui.draganddrop.DragAndDropEvent

// Several unrelated lambda bodies share this class; `kind` selects the body.
class MultiDispatchLambda(val kind: Int, val payload: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            10 -> {
                (input as DragTargetNode)
                if (input.node.isAttached) {
                    val parent = input.parent
                    if (parent != null) {
                        // payload is cast to DragAndDropEvent here, so a kind-10 instance whose
                        // payload has another type throws ClassCastException once a node has a
                        // parent.
                        val lambda = MultiDispatchLambda(10, payload as DragAndDropEvent)
                        if (lambda.invoke(parent) === TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal) {
                            // The parent's descendants are visited only when the parent's own
                            // visit returned ContinueTraversal.
                            NodeTraversal.traverseDescendants(parent, lambda)
                        }
                    }
                    // Clearing parent after the recursion means a later visit to this node finds
                    // null and does not climb the same chain again.
                    input.parent = null
                    input.hoveredChild = null
                    return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
                }
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
