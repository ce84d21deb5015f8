/*
 * Empty marker interface with no members to implement.
 */
package app.categorytab;

public interface TabPageMarker {
}
