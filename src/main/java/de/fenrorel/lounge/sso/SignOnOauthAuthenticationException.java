/*
 * Final sign-on exception subtype that adds no members and relies on the base no-argument
 * constructor.
 */
package de.fenrorel.lounge.sso;

public final class SignOnOauthAuthenticationException extends SignOnException {
}
