/*
 * Extends Error, not Exception, so catch (Exception) blocks do not catch it.
 */
package de.fenrorel.lounge.ui.exception;

public final class NoCountrySelectedError extends Error {
}
