/*
 * Holds the suspended progress of SizeAdviceUseCase.fetchSizeAdvice; key, secondKey, source and
 * value are slots for data kept while the call is suspended, and invokeSuspend re-enters the
 * method with null arguments and this object as continuation.
 */
package app.cart4;

import coroutines2.ContinuationBase;

public final class ArticleSaveState extends ContinuationBase {
    public String key;
    public final SizeAdviceUseCase owner;
    public int label;
    public Object result;
    public String secondKey;
    public SizeAdviceMapper source;
    public Object value;

    public ArticleSaveState(SizeAdviceUseCase sizeAdviceUseCase, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = sizeAdviceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return SizeAdviceUseCase.fetchSizeAdvice(this.owner, null, null, null, this);
    }
}
