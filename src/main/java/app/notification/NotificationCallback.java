/*
 * Marker interface that extends ListenerBase and adds no methods of its own.
 */
package app.notification;

import app.lounge.actions.ListenerBase;

public interface NotificationCallback extends ListenerBase {
}
