package app.draganddrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import app.dragevent.DragAndDropEvent
import app.hittest.WebViewLoadTask
import app.layout.node.NodeTraversal
import app.layout.node.ValueProvider
import app.position.EventPositions
import app.transition.ParcelWireUtils
import kotlin.jvm.internal.Ref

/**
 * A [Modifier.Node] that is responsible for handling drag and drop events and hit testing the
 * gesture location.
 */
public class DragTargetNode : Modifier.Node(), ValueProvider, TraversableNode {

    /**
     * Every DragTargetNode returns the same key, so descendant traversals visit only nodes of this
     * type.
     */
    override val traverseKey: Any
        get() = ActivityOptions2

    /** The last value received through [onValueChanged]. */
    @JvmField
    var pointerId: Long = 0L

    /** Parent of this [DragTargetNode] in the hierarchy layer of [DragTargetNode]s. */
    @JvmField
    var parent: DragTargetNode? = null

    /** The [DragTargetNode] that was considered consumed while the pointer was hovering the node. */
    @JvmField
    var hoveredChild: DragTargetNode? = null

    override fun onValueChanged(pointerId: Long) {
        this.pointerId = pointerId
    }

    /**
     * Unlinking on detach stops a detached node from forwarding to its old parent or keeping a
     * stale child.
     */
    override fun onDetach() {
        parent = null
        hoveredChild = null
    }

    fun dispatchDrop(event: DragAndDropEvent): Boolean {
        return if (hoveredChild == null) {
            // With no hovered child the drop goes to the parent; false when there is neither.
            parent?.dispatchDrop(event) ?: false
        } else {
            hoveredChild!!.dispatchDrop(event)
        }
    }

    fun dispatchEntered(event: DragAndDropEvent) {
        // The hovered child is used only when there is no parent, as on the root node.
        parent?.dispatchEntered(event) ?: hoveredChild?.dispatchEntered(event)
    }

    fun dispatchExited(event: DragAndDropEvent) {
        parent?.dispatchExited(event)
        hoveredChild?.dispatchExited(event)
        // Forgetting the child makes the next location event search the descendants again.
        hoveredChild = null
    }

    fun dispatchDragLocation(event: DragAndDropEvent) {
        // The current child is kept while the position stays inside its bounds, which skips the
        // descendant search.
        val currentHoveredChild = hoveredChild
        val targetHoveredChild = if (
            currentHoveredChild != null &&
            ParcelWireUtils.isOffsetInsideBounds(currentHoveredChild, EventPositions.positionOf(event))
        ) {
            currentHoveredChild
        } else {
            // We need to go search for the hovered child.
            val found: TraversableNode? = if (!node.isAttached) {
                null
            } else {
                val result = Ref.ObjectRef<TraversableNode?>()
                NodeTraversal.traverseDescendants(this, WebViewLoadTask(result, this, event))
                result.element
            }
            found as DragTargetNode?
        }
        if (targetHoveredChild != null && currentHoveredChild == null) {
            // The hovered child just changed from null to a non-null.
            targetHoveredChild.dispatchEntered(event)
            // The new child is entered and positioned before the parent gets its exit.
            targetHoveredChild.dispatchDragLocation(event)
            parent?.dispatchExited(event)
        } else if (targetHoveredChild == null && currentHoveredChild != null) {
            // The hovered child just changed from non-null to null.
            parent?.dispatchEntered(event)
            parent?.dispatchDragLocation(event)
            currentHoveredChild.dispatchExited(event)
        } else if (targetHoveredChild != currentHoveredChild) {
            // The hovered child is different than last time.
            targetHoveredChild?.dispatchEntered(event)
            targetHoveredChild?.dispatchDragLocation(event)
            // When switching children, the new one is entered before the old one exits.
            currentHoveredChild?.dispatchExited(event)
        } else { // targetHoveredChild == currentHoveredChild
            // The hovered child remained unchanged. Dispatch location on it if it's not null.
            targetHoveredChild?.dispatchDragLocation(event) ?: parent?.dispatchDragLocation(event)
        }
        // Stored only after every dispatch, so the nested calls above still see the previous
        // hoveredChild.
        hoveredChild = targetHoveredChild
    }

    fun dispatchDragStarted(event: DragAndDropEvent) {
        parent?.dispatchDragStarted(event) ?: hoveredChild?.dispatchDragStarted(event)
    }
}
