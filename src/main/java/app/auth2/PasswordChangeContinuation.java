/*
 * Resume state for a suspended confirmGooglePassword call: resuming stores the delivered value,
 * sets label's top bit and re-enters the method.
 */
package app.auth2;

import coroutines2.ContinuationBase;
import de.fenrorel.lounge.authentication.domain.PasswordConfirmationService;

public final class PasswordChangeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PasswordConfirmationService repository;

    public PasswordChangeContinuation(PasswordConfirmationService passwordConfirmationService, ContinuationBase continuation) {
        super(continuation);
        this.repository = passwordConfirmationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The two middle arguments are always null and false on resume; this continuation is the
        // only argument that carries state.
        return PasswordConfirmationService.confirmGooglePassword(this.repository, null, false, this);
    }
}
