/*
 * Saves the suspended state of CustomerPreferencesSync.syncMyFilter: a MyFilterPreferenceReset,
 * the last resumed result and a label. Resuming this object calls that static method again with
 * the owner and itself.
 */
package app.customer.sync;

import coroutines2.ContinuationBase;

import myfilter.MyFilterPreferenceReset;

public final class RefreshContinuation extends ContinuationBase {
    public MyFilterPreferenceReset myFilterReset;
    public Object result;
    public int label;
    public final CustomerPreferencesSync owner;

    public RefreshContinuation(CustomerPreferencesSync customerPreferencesSync, ContinuationBase completion) {
        super(completion);
        this.owner = customerPreferencesSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps the lower bits, then re-enters syncMyFilter with
        // a null middle argument.
        this.label |= Integer.MIN_VALUE;
        return CustomerPreferencesSync.syncMyFilter(this.owner, null, this);
    }
}
