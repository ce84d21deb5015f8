/*
 * Continuation for a suspended ExperimentRepository.fetchVariant call: on resume it stores the
 * result, sets the sign bit of resumeLabel, and re-enters fetchVariant with itself.
 */
package abtesting.configo;

import coroutines2.ContinuationBase;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int resumeLabel;
    public final ExperimentRepository owner;

    public ResumeContinuation(ExperimentRepository owner, Ki.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.fetchVariant(null, this);
    }
}
