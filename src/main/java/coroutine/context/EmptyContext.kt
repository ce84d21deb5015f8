package coroutine.context

import functions.Function2
import java.io.Serializable

/**
 * An empty coroutine context.
 */
internal object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /** This one instance, under the name its Java callers read. */
    @JvmField
    val instance: EmptyContext = this

    private fun readResolve(): Any = EmptyContext  // preserve singleton

    override operator fun get(key: CoroutineExceptionHandler): CoroutineContextElement2? = null
    override fun fold(initial: Any?, operation: Function2<*, *, *>?): Any? = initial
    /**
     * Adding anything to the empty context returns that context unchanged.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: CoroutineExceptionHandler): CoroutineContext = this
    /**
     * All uses share this one instance, so a constant hash is enough.
     */
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
