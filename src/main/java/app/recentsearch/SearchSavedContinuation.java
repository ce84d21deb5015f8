/*
 * Holds the resume state for AppComponentHolder.fetchSuggestedSearchTerms. Each resume records the
 * incoming value, sets the sign bit of label and calls the static fetchSuggestedSearchTerms again
 * with owner and this frame.
 */
package app.recentsearch;

import app.helpers.AppComponentHolder;

import coroutines2.ContinuationBase;

public final class SearchSavedContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AppComponentHolder owner;

    public SearchSavedContinuation(AppComponentHolder appComponentHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = appComponentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppComponentHolder.fetchSuggestedSearchTerms(owner, this);
    }
}
