/*
 * Holds the resume state for AppRepository.fetchPopularSearchTerms. Each resume records the
 * incoming value, sets the sign bit of label and calls fetchPopularSearchTerms on owner with this
 * frame.
 */
package app.recentsearch;

import app.helpers.AppRepository;

import coroutines2.ContinuationBase;

public final class SearchYieldContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AppRepository owner;

    public SearchYieldContinuation(AppRepository appRepository, ContinuationBase continuation) {
        super(continuation);
        this.owner = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchPopularSearchTerms(this);
    }
}
