/*
 * Marker interface that extends ListenerBase and declares no methods.
 */
package app.notification;

import app.lounge.actions.ListenerBase;

public interface NotificationAction extends ListenerBase {
}
