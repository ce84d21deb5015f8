// Stand-in for an obfuscated library class: the base of a suspending lambda (Kotlin's SuspendLambda),
// whose create() the tree overrides with the continuation type Ki.d_2.
package Mi;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends coroutines2.SuspendLambda {
    public i_2(int arity, Continuation<?> completion) {
        super(arity, completion);
    }

    public Ki.d_2 create(Object value, Ki.d_2 completion) {
        return (Ki.d_2) (Object) create(value, (Continuation<?>) completion);
    }
}
