/*
 * Serializes signals sent to a QueueProcessor from several threads. The first caller to find
 * emitting false claims it and calls actual directly, while callers arriving meanwhile add a
 * NotificationLite entry to queue under the lock. drainQueue then keeps taking the pending queue
 * and handing it to drainTo until none is left, and only then clears emitting. done is read once
 * without the lock to skip work cheaply and again inside it. Once done is set, later onNext calls
 * are dropped, later onError calls go to SingleFactory.reportError and a late onSubscribe cancels
 * its subscription.
 */
package app.processors;

import app.json2.ItemKeyMap;
import app.plugins.SingleFactory;
import app.reactive.ReactiveSubscriber;
import app.streams.StreamSubscription;

import io.reactivex.internal.util.NotificationLite;

public final class SerializedSubscriber
extends AbstractProcessor {
    /**
     * True while one thread owns delivery to actual; it is only written inside blocks synchronized
     * on this object.
     */
    public boolean emitting;
    /**
     * Signals that arrived while emitting was true, created on first need as new ItemKeyMap(11,
     * (byte) 0); null when nothing is pending.
     */
    public ItemKeyMap queue;
    /**
     * Set by the first terminal signal; volatile so the unlocked pre-checks see it.
     */
    public volatile boolean done;
    public final QueueProcessor actual;

    public SerializedSubscriber(QueueProcessor actual) {
        this.actual = actual;
    }

    @Override
    public final void attachSubscriber(ReactiveSubscriber subscriber) {
        this.actual.subscribe(subscriber);
    }

    /**
     * Only the thread that holds emitting calls this. It takes each pending batch under the lock
     * and delivers it outside the lock, so other threads can keep queueing meanwhile.
     */
    public final void drainQueue() {
        while (true) {
            ItemKeyMap pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    // Clearing emitting in the same locked block that found the queue empty means
                    // a signal is never queued after the last drain has looked.
                    this.emitting = false;
                    return;
                }
                // Detaching the batch before delivery makes later arrivals start a fresh queue
                // instead of joining the one being delivered.
                this.queue = null;
            }
            pending.drainTo(this.actual);
        }
    }

    @Override
    public final void onComplete() {
        // The unlocked check is repeated inside the lock because another thread may set done in
        // between.
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            // Another thread is delivering, so the completion is queued for that thread rather
            // than calling actual at the same time.
            if (this.emitting) {
                ItemKeyMap pending = this.queue;
                if (pending == null) {
                    pending = new ItemKeyMap(11, (byte) 0);
                    this.queue = pending;
                }
                pending.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        this.actual.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        // An error after termination is not delivered to actual but passed to
        // SingleFactory.reportError.
        if (this.done) {
            SingleFactory.reportError(error);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            alreadyDone = this.done;
            if (!alreadyDone) {
                this.done = true;
                if (this.emitting) {
                    ItemKeyMap pending = this.queue;
                    if (pending == null) {
                        pending = new ItemKeyMap(11, (byte) 0);
                        this.queue = pending;
                    }
                    Object notification = NotificationLite.error(error);
                    ((Object[]) pending.slots)[0] = notification;
                    return;
                }
                this.emitting = true;
            }
        }
        // alreadyDone covers the case where done became true between the unlocked check and taking
        // the lock.
        if (alreadyDone) {
            SingleFactory.reportError(error);
            return;
        }
        this.actual.onError(error);
    }

    @Override
    public final void onNext(Object object) {
        // Items after a terminal signal are dropped without any report.
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                ItemKeyMap pending = this.queue;
                if (pending == null) {
                    pending = new ItemKeyMap(11, (byte) 0);
                    this.queue = pending;
                }
                pending.add(NotificationLite.next(object));
                return;
            }
            this.emitting = true;
        }
        this.actual.onNext(object);
        // Delivers anything other threads queued while this item was being handed to actual.
        this.drainQueue();
    }

    @Override
    public final void onSubscribe(StreamSubscription subscription) {
        boolean done = this.done;
        // cancel starts true and is cleared only when this call claims emitting, so a subscription
        // arriving after done is cancelled.
        boolean cancel = true;
        if (!done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        ItemKeyMap pending = this.queue;
                        if (pending == null) {
                            pending = new ItemKeyMap(11, (byte) 0);
                            this.queue = pending;
                        }
                        pending.add(NotificationLite.subscription(subscription));
                        // Returning here skips the cancel below and leaves the queued subscription
                        // for the thread that is emitting.
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            subscription.cancel();
            return;
        }
        this.actual.onSubscribe(subscription);
        this.drainQueue();
    }
}
