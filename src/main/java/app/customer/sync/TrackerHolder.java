/*
 * Keeps one MultiplexedCallback, set in the constructor and exposed as a read-only field.
 */
package app.customer.sync;

import app.log.MultiplexedCallback;

public final class TrackerHolder {
    public final MultiplexedCallback tracker;

    public TrackerHolder(MultiplexedCallback multiplexedCallback) {
        this.tracker = multiplexedCallback;
    }
}
