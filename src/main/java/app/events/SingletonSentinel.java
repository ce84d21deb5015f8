/*
 * A stateless Event with a shared INSTANCE created when the class loads.
 */
package app.events;

import app.subscription.Event;

public final class SingletonSentinel extends Event {
    public static final SingletonSentinel INSTANCE = new SingletonSentinel();
}
