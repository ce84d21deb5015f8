// Stand-in for an obfuscated library class: the base of a suspend function's state machine
// (Kotlin's ContinuationImpl), the same as coroutines2.ContinuationBase.
package Mi;

public abstract class c_2 extends coroutines2.ContinuationBase {
    public c_2(kotlin.coroutines.Continuation<?> completion) {
        super(completion);
    }
}
