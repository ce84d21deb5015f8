package app.events;

import app.subscription.SubscriptionSignal;

/**
 * Single shared instance of this marker signal.
 */
public final class SingletonSentinel extends SubscriptionSignal {
    /**
     * Created once when the class loads; reuse this object rather than constructing another.
     */
    public static final SingletonSentinel INSTANCE = new SingletonSentinel();
}
