package app.layout.node

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants

/**
 * Walks the descendants of a node that share its traverse key, handing on to Compose's own
 * traversal; the block's answer (a TraverseDescendantsAction) steers the walk.
 */
object NodeTraversal {
    @JvmStatic
    fun traverseDescendants(node: TraversableNode, block: (Any?) -> Any?) {
        node.traverseDescendants { block(it) as TraverseDescendantsAction }
    }
}
