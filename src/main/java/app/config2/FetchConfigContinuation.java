/*
 * Resumes ConfigoRepository.fetchConfig. invokeSuspend stores the delivered result, sets the sign
 * bit of label and calls fetchConfig again with itself, so it continues from its saved state.
 */
package app.config2;

import coroutines2.ContinuationBase;

public final class FetchConfigContinuation extends ContinuationBase {

    public final ConfigoRepository owner;
    public Object result;
    public int label;
    public int index;

    public FetchConfigContinuation(ConfigoRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchConfig(0, this);
    }
}
