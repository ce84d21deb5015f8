/*
 * Computes horizontal positions for text offsets in a LayoutState, caches the last one, and adds
 * up scroll deltas. The private state is a LayoutState or an Experiments, depending on the
 * constructor. lineOffset casts it to LayoutState and animate casts it to Experiments, so each
 * works only on an instance built with the matching constructor. animate adds to the same
 * totalScroll that lineOffset returns on a cache hit.
 */
package app.scroll

import textlayout.LayoutState
import textlayout.TextLayoutUtils

class ScrollAnimator private constructor(private val state: Any) {

    private var cachedLine = -1
    private var totalScroll = 0f

    constructor(layoutState: LayoutState) : this(layoutState as Any)

    /**
     * The line is stored directly as the cache key, so lineOffset hits the cache only when its
     * computed key equals this value.
     */
    constructor(line: Int, scroll: Experiments) : this(scroll) {
        this.cachedLine = line
    }

    /**
     * line is used as a text offset: it is looked up with getLineForOffset and compared with line
     * starts and ends.
     */
    fun lineOffset(line: Int, includeAncestors: Boolean, keepCache: Boolean, isStart: Boolean): Float {
        val state = state as LayoutState
        var isBaseLine = false
        if (includeAncestors) {
            val baseline = TextLayoutUtils.getLineForOffset(state.layout, line, includeAncestors)
            // isBaseLine is set only when the offset sits exactly at the start or end of the line
            // that holds it.
            if (line == state.layout.getLineStart(baseline) || line == state.getLineEnd(baseline)) {
                isBaseLine = true
            }
        }
        // The cache key packs the offset together with one of four position kinds
        val key = line * 4 + if (isStart) {
            if (isBaseLine) 0 else 1
        } else {
            if (isBaseLine) 2 else 3
        }
        // A hit returns totalScroll, which animate may have changed since the value was cached.
        if (cachedLine == key) {
            return totalScroll
        }
        val result = if (isStart) state.getPrimaryHorizontal(line, includeAncestors) else state.getSecondaryHorizontal(line, includeAncestors)
        // With keepCache false, the result is returned and the cached entry stays as it was.
        if (keepCache) {
            cachedLine = key
            totalScroll = result
        }
        return result
    }

    suspend fun animate(delta: Float) {
        // Whatever Experiments returns for delta is added to the running total, which also serves
        // as the cached offset.
        val scroll = (state as Experiments).invoke(delta)
        totalScroll += scroll
    }
}
