package de.fenrorel.lounge.authentication.data;

/**
 * An empty final class with no members.
 */
public final class AuthenticationHelper {
}
