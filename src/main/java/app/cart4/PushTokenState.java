/*
 * Holds the suspended progress of a call to method s on the object kept in messaging, a class from
 * the com.google.firebase.messaging package; invokeSuspend stores the resumed value, flags label
 * and re-enters s with three nulls and itself.
 */
package app.cart4;

import coroutines2.ContinuationBase;

public final class PushTokenState extends ContinuationBase {
    public final com.google.firebase.messaging.s_2 messaging;
    public int label;
    public Object result;

    public PushTokenState(com.google.firebase.messaging.s_2 messagingService, ContinuationBase continuationBase) {
        super(continuationBase);
        this.messaging = messagingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.messaging.s(null, null, null, this);
    }
}
