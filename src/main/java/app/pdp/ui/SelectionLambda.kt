/*
 * Provides callbacks that ignore their argument after casting it to Boolean or AnnotationEvent,
 * depending on kind.
 */
package app.pdp.ui

import kotlin.jvm.internal.Lambda

class SelectionLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Unit>(arity),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The cast result is discarded, so the only effect is an exception when the argument
            // has the wrong type.
            0 -> p1 as Boolean
            1 -> p1 as AnnotationEvent
            else -> p1 as Boolean
        }
    }

    companion object {
        val NOOP_CALLBACK = SelectionLambda(1, 0)
        val IT_CALLBACK = SelectionLambda(1, 1)
        val DEFAULT_CALLBACK = SelectionLambda(1, 2)
    }
}
