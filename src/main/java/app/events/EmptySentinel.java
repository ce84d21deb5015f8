/*
 * An Event subclass with no state or behaviour of its own.
 */
package app.events;

import app.subscription.Event;

public final class EmptySentinel extends Event {
}
