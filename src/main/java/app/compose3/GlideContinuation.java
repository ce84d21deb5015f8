/*
 * Continuation for the suspending c_2.o call. On resume it records the result, sets the top bit of
 * label and calls c_2.o again with null and zero arguments and itself.
 */
package app.compose3;

import coroutine.context.Continuation;
import coroutines2.ContinuationBase;

public final class GlideContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public GlideContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.c_2.o(null, null, null, null, 0, null, this);
    }
}
