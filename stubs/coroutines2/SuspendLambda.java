// Stand-in for an obfuscated library class: the base of a suspending lambda (Kotlin's SuspendLambda),
// whose create() the tree also overrides with its own coroutine.context.Continuation type.
package coroutines2;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements Ki.d_2, coroutine.context.Continuation<Object> {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public coroutine.context.Continuation create(Object value, coroutine.context.Continuation completion) {
        return (coroutine.context.Continuation) create(value, (Continuation<?>) completion);
    }
}
