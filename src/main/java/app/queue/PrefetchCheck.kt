package app.queue

import app.compose4.ActiveTopBarState
import kotlin.jvm.internal.Ref

/**
 * Stateful predicate for the load-more trigger. While [wasPrefetching] is set and
 * [current] has not grown past [lastPage], it stays set and reports false. Otherwise
 * it reports whether the index of the last entry plus [threshold] lies beyond [current].
 */
internal class PrefetchCheck(
    private val wasPrefetching: Ref.BooleanRef,
    private val lastPage: Ref.IntRef,
    private val threshold: Int,
) {
    operator fun invoke(entries: ActiveTopBarState, current: Int): Boolean {
        // The flag stays set only while current has not grown past the previous call's value; any
        // growth clears it for good.
        wasPrefetching.element = wasPrefetching.element && current <= lastPage.element
        lastPage.element = current
        if (wasPrefetching.element) return false
        // With no pages the index counts as 0. Example: last index 8, threshold 3, current 10
        // gives 11 > 10, so true.
        return (entries.pages.lastOrNull()?.index ?: 0) + threshold > current
    }
}
