/*
 * Declares an empty final class with no members.
 */
package de.fenrorel.lounge.pdp.data;

public final class PdpDataUtils {
}
