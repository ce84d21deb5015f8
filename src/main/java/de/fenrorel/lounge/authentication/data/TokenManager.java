package de.fenrorel.lounge.authentication.data;

/**
 * Stores the tokens of a sign-in and reads the auth context out of the stored id token.
 */
public interface TokenManager {

    void storeToken(AuthToken token);

    String getAuthContextReference();

    void clearTokens();
}
