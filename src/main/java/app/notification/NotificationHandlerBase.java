/*
 * Abstract base that implements NotificationMarker and adds no behaviour.
 */
package app.notification;

public abstract class NotificationHandlerBase implements NotificationMarker {
}
