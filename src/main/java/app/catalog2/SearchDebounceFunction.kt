/*
 * Function object that splits one shared source into two branches and merges them. One branch
 * first goes through ti.m_2 with the timeout in milliseconds and a scheduler, while the other uses
 * the source directly. Each branch is mapped through a CacheMap with 15 and a RetryFilterFunction:
 * 1 for the timed branch and 2 for the direct one.
 */
package app.catalog2

import app.coroutines2.MergeSources
import app.retry.RetryFilterFunction
import app.pipeline.CacheMap
import java.util.concurrent.TimeUnit

class SearchDebounceFunction(
    private val debounceTimeoutMillis: Long
) : (gi.j<Any>) -> gi.j<Any> {
    override fun invoke(sharedSrc: gi.j<Any>): gi.j<Any> {
        val scheduler = Di.f_2.b
        mi.a_2.a("unit is null", TimeUnit.MILLISECONDS)
        mi.a_2.a("scheduler is null", scheduler)
        val debouncedSignal = ti.m_2(sharedSrc, debounceTimeoutMillis, scheduler)

        val searchResults = ti.y_2(
            debouncedSignal,
            CacheMap(15, RetryFilterFunction(1)),
            0
        )

        val pagingResults = ti.y_2(
            sharedSrc,
            CacheMap(15, RetryFilterFunction(2)),
            0
        )

        return MergeSources(
            4,
            arrayOf<gi.j<Any>>(searchResults, pagingResults)
        ).c(mi.a_2.a, 2)
    }
}
