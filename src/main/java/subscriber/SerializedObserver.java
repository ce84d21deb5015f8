/*
 * Wraps a StreamObserver so its signals never overlap: the thread that sets emitting delivers
 * directly, while calls arriving meanwhile wrap their signal with NotificationLite and append it
 * to queue. emitting and queue change only under synchronized(this); once done is set, later
 * onNext and onComplete calls return at once. The wrapper is handed downstream as its disposable
 * and forwards disposal to upstream.
 */
package subscriber;

import app.json2.ItemKeyMap;

import disposal.DisposableResource;

import streams.StreamObserver;

import rxhelpers.SingleFactory;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedObserver implements StreamObserver, DisposableResource {
    public final StreamObserver downstream;

    public DisposableResource upstream;

    public boolean emitting;

    public ItemKeyMap queue;

    public volatile boolean done;

    public SerializedObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    public void onSubscribe(DisposableResource d) {
        // validate accepts d only when no upstream is stored yet; this wrapper, not d, goes
        // downstream so disposal passes through dispose below.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    public void onNext(Object t) {
        if (done) {
            return;
        }
        // A null item disposes upstream and becomes an error instead of reaching downstream.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have finished after the
            // unlocked check.
            if (done) {
                return;
            }
            if (emitting) {
                ItemKeyMap q = this.queue;
                if (q == null) {
                    q = new ItemKeyMap(11, (byte) 0);
                    this.queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        StreamObserver child = this.downstream;

        // Delivered outside the lock so other threads can queue while downstream runs.
        child.onNext(t);

        for (;;) {
            ItemKeyMap q;
            // The whole queue is taken and cleared under the lock, then replayed outside it;
            // emitting clears only when a locked check finds no queue, so nothing is left behind.
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;
            }

            // Each chunk holds four items and links to the next chunk in its last slot.
            Object[] buf = (Object[]) q.head;
            while (buf != null) {
                for (int i = 0; i < 4; i++) {
                    Object o = buf[i];
                    if (o == null) {
                        break;
                    } else {
                        // acceptFull returns true for a queued error or completion; returning then
                        // leaves emitting set, so no later signal is delivered.
                        if (NotificationLite.acceptFull(o, child)) {
                            return;
                        }
                    }
                }
                buf = (Object[]) buf[4];
            }
        }
    }

    public void onError(Throwable e) {
        if (this.done) {
            SingleFactory.reportError(e);
            return;
        }
        boolean reportEx;
        synchronized (this) {
            if (done) {
                reportEx = true;
            } else {
                // Another thread is emitting, so the error is parked and done is set at once,
                // dropping any later onNext or onComplete.
                if (emitting) {
                    done = true;
                    ItemKeyMap q = this.queue;
                    if (q == null) {
                        q = new ItemKeyMap(11, (byte) 0);
                        this.queue = q;
                    }
                    // The error replaces the first queued item so it is delivered first.
                    Object o = NotificationLite.error(e);
                    ((Object[]) q.head)[0] = o;
                    return;
                }

                done = true;
                emitting = true;

                reportEx = false;
            }
        }

        if (reportEx) {
            SingleFactory.reportError(e);
            return;
        }

        this.downstream.onError(e);
    }

    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Queued behind waiting items without setting done, so the draining thread delivers
            // completion after them.
            if (emitting) {
                ItemKeyMap q = this.queue;
                if (q == null) {
                    q = new ItemKeyMap(11, (byte) 0);
                    this.queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }
        this.downstream.onComplete();
    }

    /**
     * Both require onSubscribe to have stored an upstream first.
     */
    public void dispose() {
        upstream.dispose();
    }

    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
