/*
 * Resumes ConfigoRepository.load. The response field carries an AuthToken2 for load to read back.
 * invokeSuspend stores the delivered result, sets label's sign bit and calls load again with
 * itself.
 */
package app.config2;

import coroutines2.ContinuationBase;
import cart.support.AuthToken2;

public final class LoadContinuation extends ContinuationBase {

    public final ConfigoRepository owner;
    public AuthToken2 response;
    public Object result;
    public int label;

    public LoadContinuation(ConfigoRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.load(false, this);
    }
}
