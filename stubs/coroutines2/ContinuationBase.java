// Stand-in for an obfuscated library class: the base of a suspend function's state machine
// (Kotlin's ContinuationImpl, which runs the resume loop).
package coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl
        implements Ki.d_2, coroutine.context.Continuation<Object> {
    @SuppressWarnings("unchecked")
    public ContinuationBase(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
