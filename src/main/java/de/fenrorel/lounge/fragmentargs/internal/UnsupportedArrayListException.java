/*
 * Declares an unchecked argument exception with no message or added members.
 */
package de.fenrorel.lounge.fragmentargs.internal;

public final class UnsupportedArrayListException extends IllegalArgumentException {}
