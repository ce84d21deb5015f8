/*
 * Checked exception with no message, cause or fields of its own.
 */
package de.fenrorel.mobile.userconsent;

public final class ConsentContentInitException extends Exception {
}
