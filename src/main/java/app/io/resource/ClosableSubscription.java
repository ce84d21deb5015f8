/*
 * Pairs a tagged request with an event builder so that closing the object, for example at the end
 * of a try-with-resources block, sends the event.
 */
package app.io.resource;

import java.io.Closeable;

import analytics.EventBuilder;

import app.helpers.TaggedWrapper;

public final class ClosableSubscription implements Closeable {
    public final TaggedWrapper request;
    public final EventBuilder subscription;

    public ClosableSubscription(TaggedWrapper taggedWrapper, EventBuilder eventBuilder) {
        this.request = taggedWrapper;
        this.subscription = eventBuilder;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Each call to close calls send once.
        this.subscription.send();
    }
}
