/*
 * Holds the suspended state of BestDealsCarouselProvider.loadCatalog: the last result and a label.
 * When resumed it saves the result, sets label's sign bit and calls loadCatalog again with null
 * and itself.
 */
package app.recommendations;

import coroutines2.ContinuationBase;

public final class RunContinuation extends ContinuationBase {

    public final BestDealsCarouselProvider provider;

    public Object result;

    public int label;

    public RunContinuation(BestDealsCarouselProvider bestDealsCarouselProvider, ContinuationBase continuationBase) {
        super(continuationBase);
        this.provider = bestDealsCarouselProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.provider.loadCatalog(null, this);
    }
}
