/*
 * Bridges platform drag events into a tree of DragTargetNode modifier nodes rooted at rootNode,
 * which the modifier attaches. A drag start walks the root and its descendants, then calls
 * dispatchDragStarted on each node in interestedNodes. Enter, location, exit and drop are
 * forwarded to the root, and a drag end walks the tree again and empties interestedNodes. Only the
 * start and drop actions can return true.
 */
package app.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import compose.sheet.internal.MultiDispatchLambda
import app.dragevent.DragAndDropEvent
import app.dragstart.OnDragStartedTraverser
import app.layout.node.NodeTraversal
import kotlin.jvm.internal.Ref

/** A class that listens to the [DragEvent]s and dispatches them to the corresponding [DragTargetNode]s. */
public class DragAndDropListener : View.OnDragListener, DragAndDropManager {
    @JvmField
    val rootNode = DragTargetNode().also { it.pointerId = 0L }

    /** The nodes that are interested in receiving the drag events. */
    @JvmField
    val interestedNodes: MutableSet<DragTargetNode> = mutableSetOf()

    /** The modifier element that attaches [rootNode]. */
    @JvmField
    val modifier: Modifier = object : ModifierNodeElement<DragTargetNode>() {
        // Returns the same rootNode every time, so events always reach the node that the
        // composition holds.
        override fun create(): DragTargetNode = rootNode

        override fun update(node: DragTargetNode) = Unit

        override fun hashCode(): Int = rootNode.hashCode()

        // Equality is identity with this element object, while hashCode follows rootNode.
        override fun equals(other: Any?): Boolean = other === this
    }

    public override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragAndDropEvent = DragAndDropEvent(event)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // The traverser receives this ref and may set it; its final value is the start
                // action's return.
                val consumed = Ref.BooleanRef().also { it.element = false }
                val onDragStartedTraverser = OnDragStartedTraverser(
                    dragAndDropEvent = dragAndDropEvent,
                    parent = rootNode,
                    consumed = consumed,
                )
                // The root is visited first; its descendants only if it lets the traversal go on.
                if (onDragStartedTraverser(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, onDragStartedTraverser)
                }
                interestedNodes.forEach { node ->
                    node.dispatchDragStarted(dragAndDropEvent)
                }
                return consumed.element
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchEntered(dragAndDropEvent)
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.dispatchDragLocation(dragAndDropEvent)
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchExited(dragAndDropEvent)
            }

            DragEvent.ACTION_DROP -> {
                return rootNode.dispatchDrop(dragAndDropEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val onEndedTraverser = MultiDispatchLambda(kind = 10, payload = dragAndDropEvent)
                if (onEndedTraverser(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, onEndedTraverser)
                }
                // Clearing after the end walk means the next drag starts with no nodes carried
                // over.
                interestedNodes.clear()
            }
        }
        // Entered, location, exited, ended and any unlisted action report false.
        return false
    }
}
