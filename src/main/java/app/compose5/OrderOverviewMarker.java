/*
 * Declares an empty interface with no members to implement.
 */
package app.compose5;

public interface OrderOverviewMarker {
}
