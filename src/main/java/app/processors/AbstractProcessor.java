/*
 * Joins ReactiveSource with the StreamReceiver and ReactiveSubscriber interfaces and adds no
 * members of its own.
 */
package app.processors;

import app.reactive.ReactiveSource;
import app.reactive.ReactiveSubscriber;
import app.streams.StreamReceiver;

public abstract class AbstractProcessor
extends ReactiveSource
implements StreamReceiver,
ReactiveSubscriber {
}
