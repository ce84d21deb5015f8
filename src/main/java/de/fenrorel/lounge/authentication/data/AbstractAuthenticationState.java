package de.fenrorel.lounge.authentication.data;

/**
 * Abstract with no members; it serves only as a common supertype.
 */
public abstract class AbstractAuthenticationState {
}
