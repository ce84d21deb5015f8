package de.fenrorel.lounge.authentication.data;

import functions.Function1;

import kotlin.Unit;

/**
 * A single Function1 that routes its argument to one of ten static handlers of
 * AccountDataSourceImpl, chosen by the kind fixed at construction. Kinds 0, 2, 4 and 7 take a
 * Throwable and return Unit; the others take an AuthenticationResponse and return the handler's
 * result.
 */
public final class AccountDataSourceCallback implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 8, negatives included, falls to the
     * default Google retry handler.
     */
    public final int kind;
    public final AccountDataSourceImpl dataSource;

    public AccountDataSourceCallback(final AccountDataSourceImpl dataSource, final int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke(Object p1) {
        // p1 is cast per branch, so a kind paired with the wrong argument type throws
        // ClassCastException; e.g. kind 4 given an AuthenticationResponse fails at the Throwable
        // cast.
        return switch (this.kind) {
            case 0:
                AccountDataSourceImpl.signOutFacebookOnErrorRetry(dataSource, (Throwable) p1);
                // The error handlers return nothing, so Unit is yielded to give the function a
                // result.
                yield Unit.INSTANCE;
            case 1:
                yield AccountDataSourceImpl.authenticateWithGoogle(dataSource, (AuthenticationResponse) p1);
            case 2:
                AccountDataSourceImpl.signOutFacebookOnErrorAlt(dataSource, (Throwable) p1);
                yield Unit.INSTANCE;
            case 3:
                yield AccountDataSourceImpl.mapFacebookAuthenticationAlt(dataSource, (AuthenticationResponse) p1);
            case 4:
                AccountDataSourceImpl.signOutGoogleOnError(dataSource, (Throwable) p1);
                yield Unit.INSTANCE;
            case 5:
                yield AccountDataSourceImpl.authenticateWithGoogleNext(dataSource, (AuthenticationResponse) p1);
            case 6:
                yield AccountDataSourceImpl.authenticateWithFacebookNext(dataSource, (AuthenticationResponse) p1);
            case 7:
                AccountDataSourceImpl.signOutFacebookOnError(dataSource, (Throwable) p1);
                yield Unit.INSTANCE;
            case 8:
                yield AccountDataSourceImpl.mapFacebookAuthentication(dataSource, (AuthenticationResponse) p1);
            default:
                yield AccountDataSourceImpl.authenticateWithGoogleRetry(dataSource, (AuthenticationResponse) p1);
        };
    }
}
