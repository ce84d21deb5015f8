/*
 * Checked exception with no message, cause or fields of its own.
 */
package de.fenrorel.mobile.userconsent.fallback;

public final class FallbackNotFoundException extends Exception {
}
