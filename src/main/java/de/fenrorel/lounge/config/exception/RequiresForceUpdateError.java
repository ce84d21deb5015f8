/*
 * Unchecked Error subclass with no members; catch (Exception) blocks don't catch it.
 */
package de.fenrorel.lounge.config.exception;

public final class RequiresForceUpdateError extends Error {
}
