/*
 * Subtype of Assignment that adds no members, so any code that accepts an Assignment also accepts
 * it.
 */
package abtesting.assignment;

public interface AssignmentInfo extends Assignment {
}
