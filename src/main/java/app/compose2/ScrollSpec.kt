package app.compose2

/**
 * How far to scroll to bring an item of size at offset into a container of containerSize; zero
 * when it is in view already.
 */
fun interface ScrollSpec {
    fun scrollDistance(offset: Float, size: Float, containerSize: Float): Float
}
