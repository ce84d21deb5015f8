package app.responder

import app.compose2.ViewportNode
import app.geometry.Bounds
import app.layout.LayoutHandle
import app.requests.BoundsRequest

/**
 * Answers requests of the layouts inside it to be brought into view, by scrolling scrollNode.
 * coordinates are its own, once it is placed.
 */
class ResponderNode(val scrollNode: ViewportNode) {
    var coordinates: LayoutHandle? = null

    companion object {
        /**
         * The bounds that request asks for in child's coordinates, moved into responder's; null
         * when responder is not placed or the request has none.
         */
        @JvmStatic
        fun localBoundsOf(responder: ResponderNode, child: LayoutHandle, request: BoundsRequest): Bounds? {
            val own = responder.coordinates ?: return null
            val bounds = request.bounds() ?: return null
            return bounds.translate(own.localPositionOf(child))
        }
    }
}
