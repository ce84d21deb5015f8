/*
 * Unchecked Error subclass that declares no members of its own.
 */
package de.fenrorel.lounge.config.exception;

public final class AppVersionNotSupportedError extends Error {

}
