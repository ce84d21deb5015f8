/*
 * Five constants; declaration order gives ordinals 0 (GOOGLE) through 4 (SSO).
 */
package de.fenrorel.lounge.core.auth;

public enum AuthMethod {
    GOOGLE,
    FACEBOOK,
    EMAIL,
    NEWSLETTER,
    SSO
}
