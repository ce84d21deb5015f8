// Stand-in for a text library's word-segment finder: the previous/next start or end of a word
// from a text offset, or -1 when there is none.
package textboundary

interface BoundaryFinder {
    fun previousStartBoundary(offset: Int): Int

    fun previousEndBoundary(offset: Int): Int

    fun nextStartBoundary(offset: Int): Int

    fun nextEndBoundary(offset: Int): Int
}
