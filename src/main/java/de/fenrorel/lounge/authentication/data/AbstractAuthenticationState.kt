package de.fenrorel.lounge.authentication.data

/**
 * Sealed with no members; it serves only as the common supertype of the credentials a login was
 * made with.
 */
sealed class AbstractAuthenticationState
