package de.fenrorel.lounge.authentication.data;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stores the tokens of a sign-in and reads the auth context out of the stored id token.
 */
public interface TokenManager {

    void storeToken(AuthToken token);

    String getAuthContextReference();

    void clearTokens();

    /**
     * Revokes a refresh token. No API of the app has a revoke endpoint, so revoking is local: the
     * stored tokens are cleared, as on logout.
     */
    default Completable revokeToken(String refreshToken) {
        return Completable.fromAction(this::clearTokens);
    }
}
