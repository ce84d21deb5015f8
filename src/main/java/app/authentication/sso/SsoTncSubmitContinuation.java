/*
 * Continuation object for SsoTncViewModel.onSignOnSuccess: it keeps the suspended call's locals
 * and flag in its fields, then on resume stores the result, sets the sign bit of label, and
 * re-enters onSignOnSuccess.
 */
package app.authentication.sso;

import authentication.SuccessfulAuthenticationResult;
import coroutines2.ContinuationBase;
import de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel;
import de.fenrorel.lounge.customer.data.FashionPreference;

public final class SsoTncSubmitContinuation extends ContinuationBase {
    public boolean Z$0;
    public SuccessfulAuthenticationResult L$0;
    public FashionPreference L$1;
    public int label;
    public Object result;
    public final SsoTncViewModel this$0;

    public SsoTncSubmitContinuation(SsoTncViewModel ssoTncViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = ssoTncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null, null and false arguments are placeholders; this continuation is passed as the
        // last argument.
        return SsoTncViewModel.onSignOnSuccess(this.this$0, null, null, false, this);
    }
}
