/*
 * Resume state for a suspended storeAuthMethod call: resuming stores the delivered value, sets
 * label's top bit and re-enters the method on the held handler.
 */
package app.auth2;

import coroutines2.ContinuationBase;
import de.fenrorel.lounge.customer.data.SocialChannel;

public final class SocialLoginContinuation extends ContinuationBase {
    public SocialChannel socialChannel;
    public Object result;
    public final LoginHandler service;
    public int label;

    public SocialLoginContinuation(LoginHandler loginHandler, ContinuationBase continuation) {
        super(continuation);
        this.service = loginHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null on resume; state travels only through this continuation.
        return LoginHandler.storeAuthMethod(this.service, null, null, this);
    }
}
