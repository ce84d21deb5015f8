/*
 * Holds the suspended progress of SizeAdviceUseCase.fetchReferenceSizes for one owner;
 * invokeSuspend stores the resumed value in result and calls that method again with null arguments
 * and this object as its continuation.
 */
package app.cart4;

import coroutines2.ContinuationBase;

public final class ArticleFetchState extends ContinuationBase {
    public final SizeAdviceUseCase owner;
    /**
     * OR-ing in the sign bit keeps the low bits, so label 3 becomes -2147483645.
     */
    public int label;
    public Object result;

    public ArticleFetchState(SizeAdviceUseCase sizeAdviceUseCase, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = sizeAdviceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return SizeAdviceUseCase.fetchReferenceSizes(this.owner, null, null, null, this);
    }
}
