/*
 * Resumption object for ProfileController.loadWithQuery. invokeSuspend keeps the delivered result
 * and sets the sign bit of label. It then calls loadWithQuery again with null, null, false and
 * this object as its continuation.
 */
package app.filter.coroutine;

import app.customer.details.ProfileController;

public final class BooleanArgContinuation extends Mi.c_2 {
    public Object result;

    public int label;
    public final ProfileController owner;

    public BooleanArgContinuation(ProfileController profileController, Mi.c_2 continuation) {
        this.owner = profileController;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWithQuery(null, null, false, this);
    }
}
