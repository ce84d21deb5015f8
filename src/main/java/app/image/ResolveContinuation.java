package app.image;

import coroutine.context.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Hands a size resolver's result on to the coroutine that waits for it: Placeholder.resolve takes
 * the project's Continuation, the suspending caller holds Kotlin's.
 */
final class ResolveContinuation implements Continuation<Object> {
    private final kotlin.coroutines.Continuation<Object> delegate;

    ResolveContinuation(kotlin.coroutines.Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
