/*
 * Empty abstract base extended by the collapsed and expanded states.
 */
package app.search.ui;

public abstract class CollapsibleState {
}
