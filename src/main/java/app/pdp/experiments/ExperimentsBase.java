/*
 * Empty abstract base with no members, so it cannot be instantiated on its own.
 */
package app.pdp.experiments;

public abstract class ExperimentsBase {
}
