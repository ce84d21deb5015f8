/*
 * Resumption object for a suspending AppRepository.getMarketingMaterials call: on resume it stores
 * the result, sets the sign bit of label, and calls that method again with itself as the
 * continuation.
 */
package app.continuation;

import coroutines2.ContinuationBase;

import app.helpers.AppRepository;

public final class SuspendingCallback extends ContinuationBase {
    public int label;
    public Object result;
    public final AppRepository repository;

    public SuspendingCallback(AppRepository appRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMarketingMaterials(null, null, this);
    }
}
