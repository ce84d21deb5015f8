/*
 * Turns changes in two snapshot-read values into retry counter bumps: each combined pair runs
 * through PrefetchCheck, repeated results are dropped, and only true results reach
 * RetryCounterUpdate.
 */
package app.queue

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.compose4.LazyItemsSource
import app.coroutines.lambda.StateValueProvider
import article.ui.ArticleStateSupplier
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlin.jvm.internal.Ref

/**
 * Combines the source's snapshot with the [state] value and, each time the
 * [PrefetchCheck] turns true, bumps [counter] and passes the new value to [callback].
 */
internal class RetryLoop(
    private val state: State<Int>,
    private val source: LazyItemsSource,
    private val limit: Int,
    private val callback: (Int) -> Unit,
    private val counter: MutableIntState,
) {
    suspend operator fun invoke() {
        // Starting set when state is 0 makes the check report false until current rises above 0,
        // because lastPage begins at 0.
        val wasPrefetching = Ref.BooleanRef().apply { element = state.value == 0 }
        val lastPage = Ref.IntRef()
        val loadStateFlow = snapshotFlow(ArticleStateSupplier(source, 2))
        val pageIndexFlow = snapshotFlow(StateValueProvider(state, 22))
        val check = PrefetchCheck(wasPrefetching, lastPage, limit)
        val wired = combine(loadStateFlow, pageIndexFlow) { entries, current -> check(entries, current) }
            .distinctUntilChanged()
        // Shares wasPrefetching with the check: each firing sets it again, so the next true needs
        // current to exceed its last seen value.
        val onChange = RetryCounterUpdate(wasPrefetching, callback, counter)
        wired.filter { it }.collectLatest { onChange(it) }
    }
}
