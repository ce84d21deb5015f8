/*
 * Continuation object for SsoTncViewModel.handleCustomer: it keeps the suspended call's locals in
 * L$0 to L$3, the resume point in label and the resumed value in result. invokeSuspend stores the
 * value, sets the sign bit of label, and re-enters handleCustomer with null for both values and
 * this continuation as the third argument.
 */
package app.authentication.sso;

import coroutines2.ContinuationBase;
import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState;
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker$AuthScreen;
import de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel;
import de.fenrorel.lounge.customer.data.CustomerResponse;
import app.auth.tracking.LoginTracker;

public final class SsoTncLoadContinuation extends ContinuationBase {
    public LoginTracker L$0;
    public AuthenticationTracker$AuthScreen L$1;
    public AbstractAuthenticationState L$2;
    public CustomerResponse L$3;
    public int label;
    public Object result;
    public final SsoTncViewModel this$0;

    public SsoTncLoadContinuation(SsoTncViewModel ssoTncViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = ssoTncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleCustomer(null, null, this);
    }
}
