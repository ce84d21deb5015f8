/*
 * Mutable value object for retry bookkeeping: last retry time, current delay, attempt count and a
 * fixed cap of 5 attempts. It is also an AtomicBoolean that starts false. equals, hashCode and
 * toString use only the four retry fields, so the inherited boolean never affects equality.
 */
package app.customer.sync;

import com.google.android.gms.internal.measurement.a2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.time.DurationUnit;

import app.util3.HashUtils;

import tortemex.com.google.protobuf.N2_2;

public final class RetryState extends AtomicBoolean {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryState)) {
            return false;
        }
        RetryState other = (RetryState) obj;
        return this.lastRetryTime == other.lastRetryTime
                && this.delay == other.delay
                && this.attempts == other.attempts
                && this.maxAttempts == other.maxAttempts;
    }

    public final int hashCode() {
        // Starts from Long.hashCode(lastRetryTime) * 31, then mixes in delay and attempts through
        // the helpers, and finally adds Integer.hashCode(maxAttempts).
        int hash = HashUtils.combine(Long.hashCode(this.lastRetryTime) * 31, 31, this.delay);
        int combined = N2_2.c(this.attempts, hash, 31);
        return Integer.hashCode(this.maxAttempts) + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Retry(lastRetryTime=");
        sb.append(this.lastRetryTime);
        sb.append(", delay=");
        sb.append(this.delay);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", maxAttempts=");
        return HashUtils.appendIntThenString(this.maxAttempts, ")", sb);
    }

    /**
     * delay, lastRetryTime and attempts can change and take part in equals and hashCode, so
     * changing them changes the hash of an instance already stored in a hash-based collection.
     */
    public long delay;
    public long lastRetryTime;
    public final int maxAttempts;
    public int attempts;

    public RetryState(long lastRetryTime) {
        super(false);
        int ignored = kotlin.time.a_2.d;
        final int retryLimit = 5;
        // retryLimit (5) also feeds the initial delay, together with DurationUnit.SECONDS, so
        // changing it changes both the cap and the starting delay.
        long initialDelay = kotlin.time.a_2.c(a2.R(retryLimit, DurationUnit.SECONDS));
        this.lastRetryTime = lastRetryTime;
        this.delay = initialDelay;
        // A fresh state already counts one attempt, made at lastRetryTime.
        this.attempts = 1;
        this.maxAttempts = retryLimit;
    }
}
