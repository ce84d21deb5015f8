package de.fenrorel.lounge.authentication.data;

import functions.Function0;

/**
 * A Function0 that calls one of two AccountDataSourceImpl lookups by kind: 0 reads the Google
 * email, and any other value fetches the Facebook access token.
 */
public final class AccountDataSourceSupplier implements Function0 {
    public final int kind;
    public final AccountDataSourceImpl dataSource;

    public AccountDataSourceSupplier(final AccountDataSourceImpl dataSource, final int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke() {
        return switch (this.kind) {
            case 0:
                yield AccountDataSourceImpl.getGoogleEmail(dataSource);
            default:
                yield AccountDataSourceImpl.fetchFacebookAccessToken(dataSource);
        };
    }
}
