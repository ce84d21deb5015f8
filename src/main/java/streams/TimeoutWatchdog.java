/*
 * Times blocking calls by keeping each entered instance in a static, singly linked queue sorted by
 * absolute deadline. The queue hangs off a sentinel head. The first enter creates that sentinel
 * and starts a daemon WatchdogThread. awaitTimeout must run with the TimeoutWatchdog.class monitor
 * held; it either unlinks the first expired node or waits until one is due. timedOut, called
 * through exit, removes this node and reports true when it was already gone. enter and exit must
 * alternate, and a second enter without exit throws IllegalStateException.
 */
package streams;

import app.ui.support.WatchdogThread;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class TimeoutWatchdog extends ResourceLoader {
    /**
     * Sentinel node, created on the first queued enter. Real entries follow it through next.
     */
    public static TimeoutWatchdog head;
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    /**
     * The idle wait of 60 seconds, also kept in nanoseconds to compare against System.nanoTime
     * differences.
     */
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public boolean inQueue;
    public TimeoutWatchdog next;
    public long timeoutAt;

    public static TimeoutWatchdog awaitTimeout() throws InterruptedException {
        // Both forms of wait below need the class monitor, so callers must hold
        // TimeoutWatchdog.class.
        TimeoutWatchdog timedOut = head.next;
        if (timedOut == null) {
            long startNanos = System.nanoTime();
            TimeoutWatchdog.class.wait(IDLE_TIMEOUT_MILLIS);
            // Returns head only when the queue stayed empty for the full 60 seconds. It returns
            // null otherwise, including when a node arrived during the wait.
            return head.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long waitNanos = timedOut.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            // The remaining nanoseconds are split into milliseconds and leftover nanoseconds. For
            // example, 2,500,000 ns waits 2 ms plus 500000 ns.
            TimeoutWatchdog.class.wait(waitNanos / 1000000, (int) (waitNanos - ((waitNanos / 1000000) * 1000000)));
            return null;
        }
        // The first node has expired, so it is unlinked and returned with its next cleared.
        head.next = timedOut.next;
        timedOut.next = null;
        return timedOut;
    }

    public final void enter() {
        if (this.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline nothing is queued and inQueue stays false, so
        // timedOut later returns false.
        if (timeoutNanos != 0 || hasDeadline) {
            this.inQueue = true;
            synchronized (TimeoutWatchdog.class) {
                if (head == null) {
                    head = new TimeoutWatchdog();
                    WatchdogThread timeoutWatchdog = new WatchdogThread("Okio Watchdog", 1);
                    timeoutWatchdog.setDaemon(true);
                    timeoutWatchdog.start();
                }
                long startNanos = System.nanoTime();
                if (timeoutNanos != 0 && hasDeadline) {
                    // When both are set, the earlier wins. A 5 s timeout with a deadline 3 s away
                    // gives timeoutAt = now + 3 s.
                    this.timeoutAt = startNanos + Math.min(timeoutNanos, this.deadlineNanoTime() - startNanos);
                } else if (timeoutNanos != 0) {
                    this.timeoutAt = startNanos + timeoutNanos;
                } else if (!hasDeadline) {
                    throw new AssertionError();
                } else {
                    this.timeoutAt = this.deadlineNanoTime();
                }
                // Remaining time from now, used to compare against each queued node on the same
                // time base.
                timeoutNanos = this.timeoutAt - startNanos;
                // Keep the queue sorted by remaining time.
                TimeoutWatchdog node = head;
                while (true) {
                    if (node.next == null) {
                        break;
                    } else if (timeoutNanos < node.next.timeoutAt - startNanos) {
                        break;
                    } else {
                        node = node.next;
                    }
                }
                this.next = node.next;
                node.next = this;
                // Only a new first entry notifies, since awaitTimeout waits on the first entry's
                // deadline.
                if (node == head) {
                    TimeoutWatchdog.class.notify();
                }
            }
        }
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        // timedOut is always called, so the node leaves the queue even when throwOnTimeout is
        // false.
        if (timedOut() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public final boolean timedOut() {
        if (!this.inQueue) {
            return false;
        }
        // inQueue is cleared before the lock is taken, so a repeated call returns false without
        // searching the queue.
        this.inQueue = false;
        synchronized (TimeoutWatchdog.class) {
            for (TimeoutWatchdog node = head; node != null; node = node.next) {
                if (node.next == this) {
                    node.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            // Not found in the queue: the watchdog already removed it.
            return true;
        }
    }

    public IOException newTimeoutException(IOException cause) {
        // The message is "timeout", and a non-null cause is attached.
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void onTimeout() {

    }
}
