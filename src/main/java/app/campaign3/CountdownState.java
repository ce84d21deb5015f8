/*
 * Interface that extends ListenerBase and adds no members of its own.
 */
package app.campaign3;

import app.lounge.actions.ListenerBase;

public interface CountdownState extends ListenerBase {
}
