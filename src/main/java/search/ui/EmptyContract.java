/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package search.ui;

public interface EmptyContract {}
