package de.fenrorel.lounge.authentication.data;

import functions.Function1;

import kotlin.Unit;

/**
 * A Function1 that routes its argument to AutoLoginDataSource by kind: 0 logs a newsletter login
 * error from a Throwable and returns Unit, and any other value logs in from an
 * AuthenticationResponse and returns that call's result.
 */
public final class AutoLoginCallback implements Function1 {
    public final int kind;
    public final AutoLoginDataSource autoLoginDataSource;

    public AutoLoginCallback(final AutoLoginDataSource autoLoginDataSource, final int kind) {
        this.kind = kind;
        this.autoLoginDataSource = autoLoginDataSource;
    }

    @Override
    public Object invoke(Object p1) {
        return switch (this.kind) {
            case 0:
                AutoLoginDataSource.logNewsletterLoginError(autoLoginDataSource, (Throwable) p1);
                yield Unit.INSTANCE;
            default:
                yield AutoLoginDataSource.loginWithNewsletter(autoLoginDataSource, (AuthenticationResponse) p1);
        };
    }
}
