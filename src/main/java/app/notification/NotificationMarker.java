/*
 * Marker interface that extends ListenerBase without adding any methods.
 */
package app.notification;

import app.lounge.actions.ListenerBase;

public interface NotificationMarker extends ListenerBase {
}
