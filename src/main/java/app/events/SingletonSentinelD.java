/*
 * Another stateless Event, also exposing a shared INSTANCE built at class load.
 */
package app.events;

import app.subscription.Event;

public final class SingletonSentinelD extends Event {
    public static final SingletonSentinelD INSTANCE = new SingletonSentinelD();
}
