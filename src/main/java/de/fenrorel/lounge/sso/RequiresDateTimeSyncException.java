/*
 * Unchecked marker exception with no message or fields, so it can be told apart only by its type.
 */
package de.fenrorel.lounge.sso;

public final class RequiresDateTimeSyncException extends IllegalStateException {
}
