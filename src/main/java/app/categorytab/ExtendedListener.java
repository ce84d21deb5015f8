/*
 * Adds no members of its own and only extends ListenerBase.
 */
package app.categorytab;

import app.lounge.actions.ListenerBase;

public interface ExtendedListener extends ListenerBase {
}
