/*
 * Marker for permission events, implemented by NotificationPermissionResultReceived.
 */
package app.notification;

import app.lounge.actions.ListenerBase;

public interface NotificationPermissionEvent extends ListenerBase {
}
