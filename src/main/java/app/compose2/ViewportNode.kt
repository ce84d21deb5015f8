package app.compose2

import app.geometry.Bounds

/**
 * The viewport of a scrolling container that brings requested bounds into view. Its size is
 * packed (width in the high 32 bits, height in the low 32 bits); requests queue up in requests,
 * newest last.
 */
class ViewportNode(val vertical: Boolean) {
    val requests = RequestQueue()
    var viewportSize: Long = 0L
    var trackingFocus: Boolean = false

    /** The bounds of the focused child, null when no child has focus. */
    var focusedChild: (() -> Bounds?)? = null

    fun focusedChildBounds(): Bounds? = focusedChild?.invoke()

    fun isFullyVisible(size: Long, bounds: Bounds): Boolean {
        val width = (size ushr 32).toInt()
        val height = size.toInt()
        return bounds.left >= 0f && bounds.top >= 0f && bounds.right <= width && bounds.bottom <= height
    }

    /**
     * The packed offset (x and y as float bits) that the content moves by to bring bounds into a
     * viewport of size.
     */
    fun destinationOffset(size: Long, bounds: Bounds): Long {
        val dx = distance(bounds.left, bounds.right, (size ushr 32).toInt().toFloat())
        val dy = distance(bounds.top, bounds.bottom, size.toInt().toFloat())
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    private fun distance(start: Float, end: Float, containerSize: Float): Float = when {
        start >= 0f && end <= containerSize -> 0f
        start < 0f || end - start > containerSize -> start
        else -> end - containerSize
    }

    /** The waiting requests; entries holds them, oldest first. */
    class RequestQueue {
        val entries = Entries()
    }

    /** A growable array of requests: content[0 until size] holds them. */
    class Entries {
        var content: Array<Any?> = arrayOfNulls(4)
        var size: Int = 0

        fun add(request: ScrollRequest) {
            if (size == content.size) {
                content = content.copyOf(size * 2)
            }
            content[size++] = request
        }

        fun removeAt(index: Int): Any? {
            val removed = content[index]
            System.arraycopy(content, index + 1, content, index, size - index - 1)
            content[--size] = null
            return removed
        }
    }

    companion object {
        /**
         * How far node scrolls, along its axis, to bring the newest request's bounds into view
         * (the focused child's while focus is tracked and no request waits), as spec decides.
         */
        @JvmStatic
        fun scrollDelta(node: ViewportNode, spec: ScrollSpec): Float {
            val entries = node.requests.entries
            val bounds = (if (entries.size > 0) (entries.content[entries.size - 1] as ScrollRequest).bounds() else null)
                ?: (if (node.trackingFocus) node.focusedChildBounds() else null)
                ?: return 0f
            return if (node.vertical) {
                spec.scrollDistance(bounds.top, bounds.bottom - bounds.top, node.viewportSize.toInt().toFloat())
            } else {
                spec.scrollDistance(bounds.left, bounds.right - bounds.left, (node.viewportSize ushr 32).toInt().toFloat())
            }
        }
    }
}
