package category.ui;

import app.lounge.actions.ListenerBase;

/**
 * Marker type that adds no members of its own to ListenerBase.
 */
public interface ScopedComponent extends ListenerBase {
}
