/*
 * Saves the suspended state of CustomerPreferencesSync.syncPreferences: the last resumed result
 * and a label. Resuming this object calls that static method again with the owner and itself.
 */
package app.customer.sync;

import coroutines2.ContinuationBase;

public final class SyncContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CustomerPreferencesSync owner;

    public SyncContinuation(CustomerPreferencesSync customerPreferencesSync, ContinuationBase completion) {
        super(completion);
        this.owner = customerPreferencesSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps the lower bits before re-entering
        // syncPreferences.
        this.label |= Integer.MIN_VALUE;
        return CustomerPreferencesSync.syncPreferences(this.owner, this);
    }
}
