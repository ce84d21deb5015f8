/*
 * Abstract base that implements NotificationMarker and adds no members.
 */
package app.notification;

public abstract class NotificationBase implements NotificationMarker {
}
