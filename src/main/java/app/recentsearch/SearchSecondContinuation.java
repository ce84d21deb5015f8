/*
 * Holds the resume state for SuggestedBrandsRepository.getSuggestedBrands. invokeSuspend records
 * the incoming value, sets the sign bit of label and calls getSuggestedBrands on owner with null
 * and this frame.
 */
package app.recentsearch;

import coroutines2.ContinuationBase;

public final class SearchSecondContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuggestedBrandsRepository owner;

    public SearchSecondContinuation(SuggestedBrandsRepository suggestedBrandsRepository, ContinuationBase continuation) {
        super(continuation);
        this.owner = suggestedBrandsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getSuggestedBrands(null, this);
    }
}
