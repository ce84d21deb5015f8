// Stand-in for Compose's draw context as the drawing code uses it: the size packed into a Long
// (width's float bits high, height's low) and the transform that translates, scales and rotates.
package drawing

interface DrawContext {
    fun size(): Long
    fun setSize(size: Long)
    fun transform(): Transform

    interface Transform {
        fun translate(left: Float, top: Float)
        fun scale(scaleX: Float, scaleY: Float)
        fun rotate(degrees: Float)
    }
}
