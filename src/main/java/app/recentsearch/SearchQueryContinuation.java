/*
 * Holds the resume state for AppRepository.fetchSuggestions. invokeSuspend records the incoming
 * value, sets the sign bit of label and calls fetchSuggestions on owner with a null first argument
 * and this frame.
 */
package app.recentsearch;

import app.helpers.AppRepository;

import coroutines2.ContinuationBase;

public final class SearchQueryContinuation extends ContinuationBase {
    public String query;
    public Object result;
    public int label;

    public final AppRepository owner;

    public SearchQueryContinuation(AppRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchSuggestions(null, this);

    }
}
