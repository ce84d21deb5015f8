/*
 * Resume state for a suspended fetchFacebookCredentials call: resuming stores the delivered value,
 * flags label and re-enters that static method with the held fetcher and this object.
 */
package app.auth2;

import coroutines2.ContinuationBase;
import de.fenrorel.lounge.authentication.domain.TnCCredentialsFetcher;

public final class EmailLoginContinuation extends ContinuationBase {
    public int label;
    public final TnCCredentialsFetcher repository;
    public Object result;

    public EmailLoginContinuation(TnCCredentialsFetcher tnCCredentialsFetcher, ContinuationBase continuation) {
        super(continuation);
        this.repository = tnCCredentialsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so a label of 1 becomes -2147483647 and the low bits keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return TnCCredentialsFetcher.fetchFacebookCredentials(this.repository, this);
    }
}
