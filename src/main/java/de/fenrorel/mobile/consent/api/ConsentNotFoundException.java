/*
 * Checked exception with no message, cause or fields of its own.
 */
package de.fenrorel.mobile.consent.api;

public final class ConsentNotFoundException extends Exception {
}
