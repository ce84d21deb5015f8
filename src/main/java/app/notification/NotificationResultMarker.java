/*
 * Marker interface that extends ListenerBase and has no methods.
 */
package app.notification;

import app.lounge.actions.ListenerBase;

public interface NotificationResultMarker extends ListenerBase {
}
