package app.order2;

import coroutines2.ContinuationBase;

public final class OrderContinuation extends ContinuationBase {

    public final OrderBundlingFetcher fetcher;

    public Object result;

    public int label;

    public OrderContinuation(OrderBundlingFetcher orderBundlingFetcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.fetcher = orderBundlingFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the saved fetcher's suspend method; the sign bit of label
        // flags the call as a resumption.
        return this.fetcher.fetchBundlingResponse(this);
    }
}
