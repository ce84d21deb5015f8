/*
 * A FlowCollector whose emit behavior depends on caseId, with delegate and captured holding the
 * objects each constructor stores for that case. Case 0 launches a coroutine for each Boolean,
 * case 2 loads by string key, case 7 passes list state to a callback, case 20 drops one value and
 * forwards the rest, and other cases keep the first value matching a predicate.
 */
package app.coroutines.lambda

import androidx.compose.runtime.W_2
import app.immutable.ReadOnlyList
import app.lazylayout.ScrollableListState
import app.listing.ListState
import app.lorrovia.ListLoader
import com.lorrovia.sdk.ubform.LorroviaInternal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ContinuationLambda : FlowCollector<Any?> {
    private val caseId: Int
    private val delegate: Any?
    private val captured: Any?

    constructor(delegate: Any?, caseId: Int, captured: Any?) {
        this.caseId = caseId
        this.delegate = delegate
        this.captured = captured
    }

    constructor(captured: Any?, scope: CoroutineScope, caseId: Int) {
        this.caseId = caseId
        this.captured = captured
        this.delegate = scope
    }

    /**
     * Fixes caseId at 2, so emitted strings go through invoke with this key.
     */
    constructor(scope: CoroutineScope, lorroviaInternal: LorroviaInternal, key: String) {
        caseId = 2
        delegate = lorroviaInternal
        captured = key
    }

    /**
     * Fixes caseId at 22, which reaches the else branch in emit.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) {
        caseId = 22
        delegate = predicate
        captured = result
    }

    suspend operator fun invoke(e: String) {
        // Blank or whitespace-only values are ignored.
        if (!e.isBlank()) {
            val lorroviaInternal = delegate as LorroviaInternal
            val key = captured as String
            // Failures while loading are deliberately ignored.
            runCatching {
                val loader = lorroviaInternal.p.r(LorroviaInternal.r[16]) as ListLoader
                // collect() runs the load flow to completion before invoke returns, and any
                // exception from the lookup or the load is swallowed by runCatching.
                loader.load(key, e).collect()
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val flag = value as Boolean
                val state = captured as W_2
                (delegate as CoroutineScope).launch(
                    block = FlagChangeLambda(flag, state, null) as suspend CoroutineScope.() -> Unit
                )
            }

            2 -> invoke(value as String)

            7 -> {
                val items = value as ReadOnlyList<*>
                val listState = captured as ScrollableListState
                // The first field is true when the list cannot scroll backward, meaning it is at
                // the top.
                val state = ListState(
                    !listState.canScrollBackward(),
                    listState.scrollIndicator.isVisible.value as Boolean,
                    listState.scrollPosition.firstVisibleIndex.intValue,
                    items
                )
                (delegate as (ListState) -> Unit).invoke(state)
            }

            20 -> {
                val skipped = delegate as Ref.IntRef
                val count = skipped.element
                // If the counter starts at 0, the first value only raises it to 1, and every later
                // value is forwarded.
                if (count >= 1) {
                    (captured as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = count + 1
                }
            }

            else -> {
                if ((delegate as suspend (Any?) -> Boolean).invoke(value)) {
                    (captured as Ref.ObjectRef<Any?>).element = value
                    // Throwing ends the upstream collection at the first match, leaving that value
                    // in the ObjectRef.
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
