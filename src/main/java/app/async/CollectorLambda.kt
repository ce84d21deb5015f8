/*
 * Five flow collectors share one class: kind selects a branch, and each branch casts the four
 * untyped slots to the types it expects. Kind 0 turns table-version arrays into sets of changed
 * names. Kind 1 keeps three counters and copies whether each is above zero onto a node. Kind 2
 * acts on a focus flag, and kind 3 launches one collection per incoming flow. Any other kind
 * replaces the running child job with a new one for each value. A wrong slot order shows up only
 * as a ClassCastException inside emit.
 */
package app.async

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/** Flow collector whose behaviour is chosen by [kind]; the meaning of the captured values depends on it. */
@Suppress("UNCHECKED_CAST")
public class CollectorLambda(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Puts previousJob in first, collector in second, scope in third and transform in fourth, and
     * fixes kind at 4.
     */
    public constructor(
        previousJob: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        transform: oj.p_2,
        collector: FlowCollector<Any?>,
    ) : this(previousJob, collector, scope, transform, 4)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> checkChanged(value as IntArray)

            1 -> {
                val interaction = value as G.k
                // The counters live in shared refs, so counts from earlier values accumulate
                // across calls.
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef
                // Each listed type moves exactly one counter by one; any other value changes no
                // counter but still reaches the flag comparison.
                when (interaction) {
                    is G.n_2 -> pressCount.element++
                    is G.o_2 -> pressCount.element--
                    is G.m_2 -> pressCount.element--
                    is G.i_2 -> hoverCount.element++
                    is G.j -> hoverCount.element--
                    is G.e_2 -> focusCount.element++
                    is G.f_2 -> focusCount.element--
                }
                // A flag is on while its counter is above zero: two press increments followed by
                // one decrement give 2-1=1, so the node still reads as pressed.
                val isPressed = pressCount.element > 0
                val isHovered = hoverCount.element > 0
                val isFocused = focusCount.element > 0
                val node = fourth as C.N_2
                var changed = false
                if (node.p != isPressed) {
                    node.p = isPressed
                    changed = true
                }
                if (node.q != isHovered) {
                    node.q = isHovered
                    changed = true
                }
                if (node.r != isFocused) {
                    node.r = isFocused
                    changed = true
                }
                // Q0.f_2.m is called only if at least one of p, q or r actually changed.
                if (changed) {
                    Q0.f_2.m(node)
                }
            }

            2 -> {
                val hasFocus = value as Boolean
                val state = first as P.X_2
                // Both conditions must hold; a false flag, or state.b() returning false, takes the
                // P.T_2.o path.
                if (hasFocus && state.b()) {
                    val manager = third as a0.c0
                    val textValue = manager.m()
                    val offsetMapping = manager.b
                    P.T_2.x(second as f1.x_2, state, textValue, fourth as f1.k, offsetMapping)
                } else {
                    P.T_2.o(state)
                }
            }

            3 -> awaitCollect(value as nj.f_2)

            else -> {
                // Cancel the previous child and wait for it before starting the next one.
                val previous = (first as Ref.ObjectRef<Job?>).element
                // Null only for the first value; after that, first holds the job launched by the
                // previous emit.
                if (previous != null) {
                    previous.cancel(ChildCancelledException())
                    previous.join()
                }
                val previousJob = first as Ref.ObjectRef<Job?>
                val collector = second as FlowCollector<Any?>
                val transform = fourth as oj.p_2
                // UNDISPATCHED runs the block on the current thread until its first suspension,
                // before launch returns. The job is stored so the next value can cancel it.
                previousJob.element = (third as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = oj.m_2(transform, collector, value, null),
                )
            }
        }
    }

    /**
     * ensureActive throws if the job in first is cancelled, and a null job skips the check. The
     * same object in second has a() called on it and is then passed into the launched block.
     */
    public suspend fun awaitCollect(flow: nj.f_2) {
        val job = first as Job?
        job?.ensureActive()
        (second as uj.i_2).a()
        val scope = third as mj.t_2
        val permits = second as uj.i_2
        val collector = fourth as oj.E_2
        scope.launch(block = oj.g_2(flow, collector, permits, null))
    }

    /** Emits all table names on the first call, afterwards only those whose version changed. */
    public suspend fun checkChanged(versions: IntArray) {
        val lastVersions = first as Ref.ObjectRef<IntArray?>
        val previous = lastVersions.element
        val tableNames = third as Array<String>
        val collector = second as FlowCollector<Set<String>>
        if (previous == null) {
            collector.emit(tableNames.toSet())
        } else {
            val changedTables = ArrayList<String>()
            var index = 0
            // index walks tableNames and tableIds in step, so tableIds needs at least as many
            // entries, and tableIds[i] is the versions slot for tableNames[i]. Example: names [a,
            // b] and ids [3, 7]. Slot 3 holds 1 in both arrays, and slot 7 goes from 2 to 5, so
            // the emitted set is {b}.
            for (tableName in tableNames) {
                val nextIndex = index + 1
                val current = checkNotNull(lastVersions.element)
                val tableId = (fourth as IntArray)[index]
                if (current[tableId] != versions[tableId]) {
                    changedTables.add(tableName)
                }
                index = nextIndex
            }
            // No emission when nothing tracked changed, but the new array is still stored below.
            if (!changedTables.isEmpty()) {
                collector.emit(changedTables.toSet())
            }
        }
        // The reference is kept as is, not copied.
        lastVersions.element = versions
    }
}
