// Stand-in for an obfuscated Compose runtime class: the runtime's top-level functions that the
// project's composables call (state, remember helpers, effects, snapshot flows), working on the
// composer stand-in r_2. Effects run when their keys change; nothing is drawn.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object b_2 {
    private class Effect(val keys: List<Any?>) {
        var job: Job? = null
        var disposable: Any? = null

        fun dispose() {
            job?.cancel()
            disposable?.let { d ->
                if (d is DisposableEffectResult) d.dispose() else runCatching {
                    d.javaClass.methods.firstOrNull { it.name == "dispose" && it.parameterCount == 0 }?.invoke(d)
                }
            }
        }
    }

    private class Derived<T>(val calculation: Any, val policy: S_2?) : U0_2<T> {
        @Suppress("UNCHECKED_CAST")
        override val value: T get() = Lambdas.invoke(calculation) as T
    }

    /** The changed flags to pass when a composable is composed again from its restart scope. */
    @JvmStatic
    fun B(flags: Int): Int = flags

    /** Sets value on the current node through setter when it is new or the value changed. */
    @JvmStatic
    fun x(setter: Any, composer: m_2, value: Any?) {
        val impl = composer as r_2
        if (impl.S || impl.f(value)) {
            if (impl.S) impl.f(value)
            val node = impl.currentNode()
            node.props[setter] = value
            if (node.value != null) Lambdas.invoke(setter, node.value, value)
        }
    }

    /** A new mutable state holding value. */
    @JvmStatic
    fun <T> t(value: T): f0_2<T> = f0_2(value, S_2.d)

    /** A remembered state that always holds the latest value passed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> w(value: T, composer: m_2): W_2<T> {
        var state = composer.K()
        if (state === l_2.a) {
            state = f0_2(value, S_2.d)
            composer.f0(state)
        }
        val s = state as W_2<T>
        s.value = value
        return s
    }

    /** A state whose value is calculation's result, computed when read. */
    @JvmStatic
    fun <T> n(calculation: Any): U0_2<T> = Derived(calculation, null)

    @JvmStatic
    fun <T> o(calculation: Any, policy: S_2?): U0_2<T> = Derived(calculation, policy)

    /** A flow of block's result, emitted again after each state write that changes it. */
    @JvmStatic
    fun <T> y(block: Any): Flow<T> {
        @Suppress("UNCHECKED_CAST")
        return r_2.writes().map { Lambdas.invoke(block) as T }.distinctUntilChanged()
    }

    /** The value of a state flow as state, kept current while composed. */
    @JvmStatic
    fun <T> k(flow: StateFlow<T>, composer: m_2): U0_2<T> {
        var state = composer.K()
        if (state === l_2.a) {
            state = f0_2(flow.value, S_2.d)
            composer.f0(state)
        }
        @Suppress("UNCHECKED_CAST")
        val s = state as f0_2<T>
        effect(composer, listOf(flow)) { scope -> scope.launch { flow.collect { s.value = it } } }
        return s
    }

    /** A new coroutine scope for the composition (createCompositionCoroutineScope); the caller remembers it. */
    @JvmStatic
    fun l(composer: m_2): CoroutineScope = newScope()

    /** Runs effect after the composition. */
    @JvmStatic
    fun h(effect: Any, composer: m_2) {
        Lambdas.invoke(effect)
    }

    /** Launches block when key changes. */
    @JvmStatic
    fun f(block: Any, composer: m_2, key: Any?) {
        effect(composer, listOf(key)) { scope -> launchBlock(scope, block) }
    }

    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Any, composer: m_2) {
        effect(composer, listOf(key1, key2)) { scope -> launchBlock(scope, block) }
    }

    /** Runs effect when key changes, disposing of what it returned before. */
    @JvmStatic
    fun c(key: Any?, effect: Any, composer: m_2) {
        disposable(composer, listOf(key), effect)
    }

    @JvmStatic
    fun d(key1: Any?, key2: Any?, effect: Any, composer: m_2) {
        disposable(composer, listOf(key1, key2), effect)
    }

    /** Composes content with the values of providers (composition local to value) provided. */
    @JvmStatic
    fun b(providers: Any?, content: Any, composer: m_2, changed: Int) {
        val impl = composer as r_2
        val provided = k0_2()
        val list = when (providers) {
            is Array<*> -> providers.toList()
            is Iterable<*> -> providers.toList()
            null -> emptyList()
            else -> listOf(providers)
        }
        for (p in list) {
            when (p) {
                is o0_2 -> provided.values[p.a] = p.b
                is ProvidedValue<*> -> provided.values[p.compositionLocal] = p.value
            }
        }
        impl.pushLocals(provided)
        try {
            Lambdas.invoke(content, composer, changed and 0xE)
        } finally {
            impl.popLocals()
        }
    }

    /** Composes content with one provided value (composition local to value). */
    @JvmStatic
    fun a(provided: Any?, content: Any, composer: m_2, changed: Int) = b(provided, content, composer, changed)

    /** Reads local from a map of composition locals. */
    @JvmStatic
    fun u(map: k0_2, local: Any): Any? =
        if (map.values.containsKey(local)) map.values[local] else (local as? V0_2)?.defaultValue()

    private fun newScope(): CoroutineScope =
        try {
            MainScope()
        } catch (e: Throwable) {
            CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        }

    private fun launchBlock(scope: CoroutineScope, block: Any): Job =
        scope.launch { SuspendCall.call(block, this) }

    private fun effect(composer: m_2, keys: List<Any?>, start: (CoroutineScope) -> Job) {
        var remembered = composer.K()
        if (remembered === l_2.a) {
            remembered = l(composer)
            composer.f0(remembered)
        }
        val scope = remembered as CoroutineScope
        val old = composer.K()
        if (old === l_2.a || (old as Effect).keys != keys) {
            (old as? Effect)?.dispose()
            val e = Effect(keys)
            composer.f0(e)
            e.job = start(scope)
        }
    }

    private fun disposable(composer: m_2, keys: List<Any?>, effect: Any) {
        val old = composer.K()
        if (old === l_2.a || (old as Effect).keys != keys) {
            (old as? Effect)?.dispose()
            val e = Effect(keys)
            composer.f0(e)
            e.disposable = Lambdas.invoke(effect, DisposableEffectScope())
        }
    }
}
