/*
 * Acts as one of three functions picked by mode. Mode 0 wraps an incoming ActivityOptions2 source
 * and maps it through a CancelHandler-backed mapper, as a direct scalar mapping or as a flat map.
 * Mode 1 and every other mode are opposite predicates on the Int in a Pair's second slot.
 */
package app.retry

import checks.Preconditions
import functions.Invokable
import handlers.CancelHandler
import operators.EmptySource
import operators.FlatMappedSource
import operators.ScalarMappedSource
import operators.WrappedSource
import scalars.ScalarSource
import streams.ActivityOptions2
import java.util.concurrent.atomic.AtomicInteger

class RetryFilterFunction(private val mode: Int) : Invokable {

    /**
     * param must match the mode: an ActivityOptions2 for mode 0, and a Pair with an Int second
     * value otherwise. Anything else throws ClassCastException.
     */
    override fun invoke(param: Any): Any {
        return when (mode) {
            0 -> {
                val failures = param as ActivityOptions2
                // The counter starts at 1 and goes to the CancelHandler along with 5.
                val retryCount = AtomicInteger(1)
                val source = WrappedSource(failures, 1)
                val mapper = FunctionAdapter(CancelHandler(5, retryCount))
                val bufferSize = ActivityOptions2.bufferSize
                // Both checks test the same bufferSize, which is passed twice to FlatMappedSource
                // below.
                Preconditions.verifyPositive(bufferSize, "maxConcurrency")
                Preconditions.verifyPositive(bufferSize, "bufferSize")
                // A source with a single known value is mapped directly
                if ((source as Any) is ScalarSource) {
                    val value = (source as ScalarSource).call()
                    // A scalar source whose value is null becomes the empty source; a non-null
                    // value is mapped directly without flat-mapping.
                    if (value == null) EmptySource.INSTANCE else ScalarMappedSource(value, mapper)
                } else {
                    FlatMappedSource(source, mapper, bufferSize, bufferSize)
                }
            }

            // Mode 1 is true only when the second value is exactly 1, and every other mode returns
            // the negation, so (x, 2) gives false here and true for mode 2.
            1 -> ((param as Pair<*, *>).second as Int) == 1

            else -> ((param as Pair<*, *>).second as Int) != 1
        }
    }
}
