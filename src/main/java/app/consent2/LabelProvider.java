/*
 * Declares one method that supplies a label as a string.
 */
package app.consent2;

public interface LabelProvider {
    String getLabel();
}
