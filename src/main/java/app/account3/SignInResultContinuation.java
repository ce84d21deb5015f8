/*
 * Saves the suspended state of SocialSignInHandler.handleSignInResult: an EventSender, the last
 * resumed result and a label. Resuming this object calls that method again with itself.
 */
package app.account3;

import coroutines2.ContinuationBase;

import events.EventSender;

public final class SignInResultContinuation extends ContinuationBase {
    public EventSender eventSender;
    public Object result;
    public int label;
    public final SocialSignInHandler handler;

    public SignInResultContinuation(SocialSignInHandler socialSignInHandler, ContinuationBase completion) {
        super(completion);
        this.handler = socialSignInHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps the lower bits before handing this object back
        // with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleSignInResult(null, this);
    }
}
