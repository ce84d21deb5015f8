// Stand-in for Compose's layout-tree node set: nodes ordered by their depth in the tree (then by
// identity), which must be attached to be added or removed.
package layouttree

import java.util.TreeSet

interface TreeNode {
    val depth: Int
    fun isAttached(): Boolean
}

object NodeOrdering {
    @JvmField
    val DEPTH: Comparator<TreeNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class DepthSortedNodeSet(ordering: Comparator<TreeNode>) {
    private val nodes = TreeSet(ordering)

    fun add(node: TreeNode) {
        nodes.add(node)
    }

    fun remove(node: TreeNode): Boolean = nodes.remove(node)

    override fun toString(): String = nodes.toString()
}
