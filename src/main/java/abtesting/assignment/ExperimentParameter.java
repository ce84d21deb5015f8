/*
 * Keyed parameter with a default value, an enabled flag, a version, and a resolve step that takes
 * an assignment and a variant.
 */
package abtesting.assignment;

public interface ExperimentParameter {
  Long getVersion();

  Object resolve(Assignment assignment, String variant);

  boolean isEnabled();

  Object getDefaultValue();

  String getKey();
}
