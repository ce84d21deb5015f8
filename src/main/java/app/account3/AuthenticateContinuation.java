/*
 * Saves the suspended state of FacebookAuthenticator.authenticate: an EventSender, the last
 * resumed result and a label. Resuming this object calls authenticate again with itself, so the
 * work continues there.
 */
package app.account3;

import coroutines2.ContinuationBase;

import events.EventSender;

public final class AuthenticateContinuation extends ContinuationBase {
    public EventSender eventSender;
    public Object result;
    public int label;
    public final FacebookAuthenticator authenticator;

    public AuthenticateContinuation(FacebookAuthenticator facebookAuthenticator, ContinuationBase completion) {
        super(completion);
        this.authenticator = facebookAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label (Integer.MIN_VALUE) and keeps the lower bits, then passes
        // this object back with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.authenticator.authenticate(null, this);
    }
}
