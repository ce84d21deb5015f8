package coroutine.context

import java.io.Serializable

/**
 * An empty coroutine context.
 */
internal object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    private fun readResolve(): Any = EmptyContext  // preserve singleton

    override operator fun <E : Element> get(key: CoroutineExceptionHandler): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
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
