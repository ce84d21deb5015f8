/*
 * A subscription that keeps no state of its own: cancel, request, poll, clear and isEmpty all read
 * or write fields of the parent QueueProcessor. The parent's cancelled flag makes repeated cancel
 * calls return early, and request only adds to requested and then starts the parent's drain.
 */
package app.processors;

import app.queue.QueueSubscriptionBase;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SubscriptionImpl
extends QueueSubscriptionBase {
    private static final long serialVersionUID = -4896760517184205454L;
    public final QueueProcessor parent;

    public SubscriptionImpl(QueueProcessor queueProcessor) {
        this.parent = queueProcessor;
    }

    @Override
    public final void cancel() {
        if (this.parent.cancelled) return;
        this.parent.cancelled = true;
        // getAndSet(null) removes the callback as it is read, so a later read finds null and does
        // not run it again.
        Runnable onTerminate = (Runnable) this.parent.terminationCallback.getAndSet(null);
        if (onTerminate != null) {
            onTerminate.run();
        }
        QueueProcessor processor = this.parent;
        // When fusion is enabled, the queue and downstream are left as they are.
        if (processor.fusionEnabled) return;
        // Clears only when getAndIncrement returns 0; a nonzero value means wip was already held,
        // and the method returns without touching the queue.
        if (processor.wip.getAndIncrement() != 0) return;
        this.parent.queue.clear();
        // lazySet writes null to downstream as an ordered write, without a full memory barrier.
        this.parent.downstream.lazySet(null);
    }

    @Override
    public final void clear() {
        this.parent.queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.parent.queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return this.parent.queue.poll();
    }

    @Override
    public final void request(long n) {
        // SubscriptionHelper.validate rejects n of zero or less, so such a request neither changes
        // requested nor starts a drain.
        if (!SubscriptionHelper.validate(n)) return;
        QueueProcessor processor = this.parent;
        com.google.common.util.concurrent.b_2.g(processor.requested, n);
        // drain runs only after requested has been raised, so it sees the new demand.
        processor.drain();
    }

    @Override
    public final int requestFusion(int mode) {
        // Grants mode 2, the async fusion mode, only when it was asked for.
        if ((mode & 2) != 0) {
            this.parent.fusionEnabled = true;
            return 2;
        }
        // Any mode without bit 2, such as 1, gets 0 and leaves fusionEnabled as it was.
        return 0;
    }
}
