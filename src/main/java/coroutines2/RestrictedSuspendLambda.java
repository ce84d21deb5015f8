/*
 * Base for continuations that run only in EmptyContext. The constructor rejects a continuation
 * with any other context, and getContext always returns EmptyContext.instance.
 */
package coroutines2;

import coroutine.context.Continuation;
import coroutine.context.CoroutineContext;
import coroutine.context.EmptyContext;

public abstract class RestrictedSuspendLambda extends ContinuationImpl {
    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted without a check.
        if (continuation != null && continuation.getContext() != EmptyContext.instance) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.instance;
    }
}
