/*
 * Empty final class with no members, state or behaviour of its own.
 */
package de.fenrorel.lounge.search.data;

public final class SearchDataMarker {
}
